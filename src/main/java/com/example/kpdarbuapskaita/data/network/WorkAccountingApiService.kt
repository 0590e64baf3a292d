/*
 * Declares the Retrofit endpoints of the task-management and location API and builds a client for
 * them. Every endpoint is a suspend function returning Retrofit's Response, so checking the HTTP
 * status is left to the caller. JSON bodies pass through GsonBodyWithErrorConverterFactory, which
 * can throw ServerErrorException. create wires an OkHttp client whose first interceptor adds a
 * content type header and token headers read from Globals. The supplied connectivity interceptor
 * runs after it, and Retrofit is pointed at baseUrl.
 */
package com.example.kpdarbuapskaita.data.network

import com.example.kpdarbuapskaita.data.db.entity.JobCipherEntry
import com.example.kpdarbuapskaita.data.deserializer.GsonBodyWithErrorConverterFactory
import com.example.kpdarbuapskaita.data.network.request.CreateJobPost
import com.example.kpdarbuapskaita.data.network.request.FinishJobPost
import com.example.kpdarbuapskaita.data.network.request.FinishTaskPost
import com.example.kpdarbuapskaita.data.network.request.LoginPost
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
import com.example.kpdarbuapskaita.internals.Globals
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL's path instead of
 * replacing it. The default base URL ends in a slash for this reason.
 */
interface WorkAccountingApiService {

    @GET("v3/task-management/classifiers")
    suspend fun getClassifiers(
    ): Response<ClassifiersResponse>

    @GET("v2/location/roads")
    suspend fun getRoads(
    ): Response<List<RoadEntryResponse>>

    @GET("v3/task-management/tasks")
    suspend fun getTaskList(
    ): Response<TasksResponseList>

    @GET("v3/task-management/tasks/ongoing")
    suspend fun getOngoingTask(
    ): Response<OngoingTaskResponse>

    @GET("v3/task-management/job-cipher-search")
    suspend fun getJobCiphers(
    ): Response<List<JobCipherEntry>>

    /**
     * Both coordinates go into the query string, for example ?latitude=54.7&longitude=25.3.
     */
    @GET("v3/task-management/locate-road")
    suspend fun getRoadNumberByCoordinates(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
    ): Response<List<LocationEntryResponse>>

    /**
     * road_start and road_end are sent as decimal numbers; road_number and road_side are sent as
     * text.
     */
    @GET("v3/task-management/get-road-section-coordinates")
    suspend fun getRoadSectionCoordinates(
        @Query("road_number") road_number: String,
        @Query("road_start") road_start: Double,
        @Query("road_end") road_end: Double,
        @Query("road_side") road_side: String
    ): Response<RoadSectionCoordinatesResponse>

    @POST("v3/task-management/connect")
    suspend fun postAuthorization(
        @Body loginPost: LoginPost
    ): Response<AuthEntryResponse>

    /**
     * task_id fills the {task_id} segment, so task 42 posts to v3/task-management/tasks/42/finish.
     */
    @POST("v3/task-management/tasks/{task_id}/finish")
    suspend fun postFinishTask(
        @Path("task_id") task_id: Long,
        @Body finishTaskPost: FinishTaskPost,
    ): Response<ResponseBody>

    @POST("v3/task-management/tasks/{task_id}/start")
    suspend fun postStartTask(
        @Path("task_id") task_id: Long,
        @Body startTaskPost: StartTaskPost,
    ): Response<ResponseBody>

    @POST("v3/task-management/jobs/create")
    suspend fun postCreateJob(
        @Body createJobPost: CreateJobPost,
    ): Response<NewJobEntryResponse>

    /**
     * Like the task start and finish endpoints, this returns a raw ResponseBody rather than a
     * parsed model.
     */
    @POST("v3/task-management/jobs/{job_id}/finish")
    suspend fun postFinishJob(
        @Path("job_id") job_id: Long,
        @Body finishJobPost: FinishJobPost,
    ): Response<ResponseBody>

    @Multipart
    @POST("v3/task-management/jobs/{job_id}/photos")
    suspend fun uploadPhotos(
        @Path("job_id") jobId: Long,
        @Part files: List<MultipartBody.Part>,
    ): Response<List<PhotoResponse>>



    /**
     * baseUrl is a getter, so it rereads the api.url property on each access and falls back to the
     * built-in default. A property set after create does not change an existing client.
     */
    companion object {
        /** The API root, set by the api.url system property. */
        val baseUrl: String get() = System.getProperty("api.url", "https://worksite.example/api/")!!

        // Each call builds a new OkHttp client and Retrofit instance. The connect, write and read
        // timeouts are each 60 seconds.
        fun create(
            connectivityInterceptor: ConnectivityInterceptor
        ): WorkAccountingApiService {
            // Headers are built from the current Globals values on every request, so a token
            // changed after create applies from the next call on.
            val requestInterceptor = Interceptor { chain ->
                val request = chain.request().newBuilder()
                    .addHeader("Content-Type", "application/json")
                // Add the connection token to the header if it is not blank
                if (Globals.CURRENT_TOKEN.isNotBlank()) {
                    // A token that is empty or only whitespace is skipped, so no header with a
                    // blank value is sent.
                    request.addHeader("X-CONNECTION-TOKEN", Globals.CURRENT_TOKEN)
                }
                // Add the authorization token to the header if it is not blank
                if (Globals.CURRENT_CONNECTION_TOKEN.isNotBlank()) {
                    request.addHeader("X-AUTH-TOKEN", Globals.CURRENT_CONNECTION_TOKEN)
                }
                return@Interceptor chain.proceed(request.build())
            }
            // Application interceptors run in the order they are added. The connectivity
            // interceptor therefore sees the request with its headers already attached.
            val client = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(requestInterceptor)
                .addInterceptor(connectivityInterceptor)
                .build()

            // Retrofit consults its built-in converters before added factories. Endpoints typed
            // Response<ResponseBody> therefore get the raw body without the server error check.
            return Retrofit.Builder()
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(GsonBodyWithErrorConverterFactory())
                .baseUrl(baseUrl)
                .client(client)
                .build()
                .create(WorkAccountingApiService::class.java)
        }
    }
}
