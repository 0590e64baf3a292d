/*
 * Declares job operations: reading materials and a task's job list, checking a road section,
 * fetching its coordinates, and sending new or finished jobs. The network-facing calls report
 * their outcome through Response.
 */
package com.example.kpdarbuapskaita.data.repository

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import com.example.kpdarbuapskaita.data.db.entity.JobEntry
import com.example.kpdarbuapskaita.data.db.entity.JobMaterialEntry
import com.example.kpdarbuapskaita.data.network.request.CreateJobPost
import com.example.kpdarbuapskaita.data.network.request.FinishJobPost
import com.example.kpdarbuapskaita.data.network.request.RoadSectionCoordinatesGet
import com.example.kpdarbuapskaita.data.network.response.RoadSectionCoordinatesResponse
import com.example.kpdarbuapskaita.internals.Response

interface JobRepository {

    /**
     * Unlike the list getters in the classifier repository, this result may be null as well as
     * empty.
     */
    suspend fun getJobMaterials(jobId: Long): List<JobMaterialEntry>?
    suspend fun getValidateRoadLine(context: Context, roadNumber: String, roadSectionStart: Long, roadSectionEnd: Long): Response<Boolean>
    suspend fun getJobCoordinates(roadSectionCoordinatesGet: RoadSectionCoordinatesGet): Response<RoadSectionCoordinatesResponse>
    /**
     * Returns LiveData, so callers observe the job list rather than read it once.
     */
    suspend fun getTaskJobList(context: Context, taskId: Long): LiveData<List<JobEntry>>
    suspend fun finishJob(job_id: Long, finishJobPost: FinishJobPost, photos: List<Uri>?): Response<Boolean>
    suspend fun createJob(createJobPost: CreateJobPost): Response<Boolean>
}
