/*
 * Gathers one task's data for the task screen and passes its actions on to the repositories. Each
 * detail value (the task, its jobs, routes, workers, vehicles and materials) is a lazyDeferred
 * whose code reads taskId when it runs. The start, finish and origin calls read taskId when
 * called, so each uses the id the screen set last. Finishing a job from here passes null for its
 * photos.
 */
package com.example.kpdarbuapskaita.ui.viewModels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.kpdarbuapskaita.data.network.request.FinishJobPost
import com.example.kpdarbuapskaita.data.network.request.FinishTaskPost
import com.example.kpdarbuapskaita.data.network.request.StartTaskPost
import com.example.kpdarbuapskaita.data.repository.JobRepository
import com.example.kpdarbuapskaita.data.repository.TaskRepository
import com.example.kpdarbuapskaita.internals.lazyDeferred

/**
 * The task shown on the task screen; taskId is set by the screen before any value is awaited.
 */
class TaskViewModel(
    private val taskRepository: TaskRepository,
    private val jobRepository: JobRepository,
    private val context: Context
) : ViewModel() {
    /**
     * Stays -1 until the screen sets it.
     */
    var taskId: Long = -1L
    var startedFrom: String? = null

    val task by lazyDeferred { taskRepository.getTask(taskId) }
    val jobs by lazyDeferred { jobRepository.getTaskJobList(context, taskId) }
    /**
     * The routes come back joined with ", " into one string.
     */
    val taskRoutes by lazyDeferred { taskRepository.getTaskRoutes(taskId).joinToString(", ") }
    val workers by lazyDeferred { taskRepository.getTaskWorkers(taskId) }
    val vehicles by lazyDeferred { taskRepository.getTaskVehicles(taskId) }
    val materials by lazyDeferred { taskRepository.getTaskMaterials(taskId) }

    suspend fun getTaskOriginsString() = taskRepository.getTaskOrigins(taskId).joinToString(", ")

    suspend fun startTask(startTaskPost: StartTaskPost) = taskRepository.startTask(taskId, startTaskPost)

    /**
     * Takes no task id; it uses the context the view model holds.
     */
    suspend fun updateOngoingTask() = taskRepository.updateOngoingTask(context)

    suspend fun finishTask(finishTaskPost: FinishTaskPost) = taskRepository.finishTask(taskId, finishTaskPost)

    /**
     * Unlike JobViewModel.finishJob, which passes its photo list, this passes null in that slot.
     */
    suspend fun finishJob(jobId: Long, finishJobPost: FinishJobPost) = jobRepository.finishJob(jobId, finishJobPost, null)

    /**
     * A null material list from the repository becomes an empty list.
     */
    suspend fun getJobMaterials(jobId: Long) = jobRepository.getJobMaterials(jobId) ?: emptyList()
}

class TaskViewModelFactory(
    private val taskRepository: TaskRepository,
    private val jobRepository: JobRepository,
    private val context: Context
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TaskViewModel(taskRepository, jobRepository, context) as T
}
