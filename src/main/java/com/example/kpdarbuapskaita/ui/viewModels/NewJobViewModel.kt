/*
 * Forwards road-line validation and job creation to JobRepository unchanged. The factory builds it
 * from the repository and a context.
 */
package com.example.kpdarbuapskaita.ui.viewModels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.kpdarbuapskaita.data.network.request.CreateJobPost
import com.example.kpdarbuapskaita.data.repository.JobRepository

class NewJobViewModel(private val jobRepository: JobRepository, private val context: Context) : ViewModel() {
    /**
     * Uses the context passed to this call, not the one the view model holds. The section bounds
     * are Long values.
     */
    suspend fun getValidateRoadLine(context: Context, roadNumber: String, roadSectionStart: Long, roadSectionEnd: Long) =
        jobRepository.getValidateRoadLine(context, roadNumber, roadSectionStart, roadSectionEnd)

    suspend fun createJob(createJobPost: CreateJobPost) = jobRepository.createJob(createJobPost)
}

class NewJobViewModelFactory(private val jobRepository: JobRepository, private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NewJobViewModel(jobRepository, context) as T
}
