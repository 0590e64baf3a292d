/*
 * The contract for the app's remote calls. Each one is a suspend function whose result comes
 * wrapped in the internals Response type rather than Retrofit's. Several members differ in shape
 * from the matching WorkAccountingApiService endpoints. Start and finish calls report a Boolean
 * where the service returns a raw body. Photo upload takes URI strings where the service takes
 * multipart parts. Road section lookup takes one request object where the service takes four query
 * values.
 */
package com.example.kpdarbuapskaita.data.network

import com.example.kpdarbuapskaita.data.db.entity.JobCipherEntry
import com.example.kpdarbuapskaita.data.network.request.CreateJobPost
import com.example.kpdarbuapskaita.data.network.request.FinishJobPost
import com.example.kpdarbuapskaita.data.network.request.FinishTaskPost
import com.example.kpdarbuapskaita.data.network.request.LoginPost
import com.example.kpdarbuapskaita.data.network.request.RoadSectionCoordinatesGet
import com.example.kpdarbuapskaita.data.network.request.StartTaskPost
import com.example.kpdarbuapskaita.data.network.response.AuthEntryResponse
import com.example.kpdarbuapskaita.data.network.response.ClassifiersResponse
import com.example.kpdarbuapskaita.data.network.response.LocationEntryResponse
import com.example.kpdarbuapskaita.data.network.response.NewJobEntryResponse
import com.example.kpdarbuapskaita.data.network.response.RoadEntryResponse
import com.example.kpdarbuapskaita.data.network.response.RoadSectionCoordinatesResponse
import com.example.kpdarbuapskaita.data.network.response.task.OngoingTaskResponse
import com.example.kpdarbuapskaita.data.network.response.task.PhotoResponse
import com.example.kpdarbuapskaita.data.network.response.task.TasksResponseList
import com.example.kpdarbuapskaita.internals.Response

interface AppNetworkDataSource {

    suspend fun getClassifiers(
    ): Response<ClassifiersResponse>

    suspend fun getRoads(
    ): Response<List<RoadEntryResponse>>

    suspend fun getTaskList(
    ): Response<TasksResponseList>

    suspend fun getOngoingTask(
    ): Response<OngoingTaskResponse>

    /**
     * Sends the login data and returns the authentication entry.
     */
    suspend fun postAuthorizationNew(
        loginPost: LoginPost
    ): Response<AuthEntryResponse>

    suspend fun getJobCiphers(
    ): Response<List<JobCipherEntry>>

    suspend fun postCreateJob(
        createJobPost: CreateJobPost,
    ): Response<NewJobEntryResponse>

    /**
     * Keyed by job id. The result is a Boolean, while the service's finish endpoint returns a raw
     * response body.
     */
    suspend fun postFinishJob(
        job_id: Long,
        finishJobPost: FinishJobPost,
    ): Response<Boolean>

    /**
     * Each entry, a file URI, becomes one multipart file part of the upload.
     */
    suspend fun uploadPhotos(
        job_id: Long,
        photoUris: List<String>,
    ): Response<List<PhotoResponse>>

    /**
     * Takes a single point and returns a list of location entries.
     */
    suspend fun getRoadNumberByCoordinatesNew(
        latitude: Double,
        longitude: Double,
    ): Response<List<LocationEntryResponse>>

    /**
     * The whole road section query travels in one RoadSectionCoordinatesGet object.
     */
    suspend fun getRoadSectionCoordinates(
        roadSectionCoordinatesGet : RoadSectionCoordinatesGet
    ): Response<RoadSectionCoordinatesResponse>

    /**
     * Keyed by task id, with the outcome reported as a Boolean.
     */
    suspend fun postStartTask(
        task_id: Long,
        startTaskPost: StartTaskPost,
    ): Response<Boolean>

    suspend fun postFinishTask(
        task_id: Long,
        finishTaskPost: FinishTaskPost,
    ): Response<Boolean>
}
