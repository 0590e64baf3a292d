/*
 * Wraps each call of WorkAccountingApiService in the app's Response<T> holder, so callers get a
 * success flag, a message and the data instead of exceptions. Every method runs the same path:
 * make one suspend call, then on a 2xx status store the body (or a fixed Boolean) with a fixed
 * success message. On any other status it reads the JSON error body and passes the chosen error
 * text through Messages.translate. Thrown exceptions are split into a connectivity case and a
 * catch-all, and both end as a failed Response. The ongoing-task fetch also saves the returned
 * photo references through PhotoDao, and the upload method builds multipart parts from file URIs
 * before it sends anything.
 */
package com.example.kpdarbuapskaita.data.network

import android.net.Uri
import android.util.Log

import androidx.core.net.toFile

import com.example.kpdarbuapskaita.data.db.PhotoDao
import com.example.kpdarbuapskaita.data.db.entity.JobCipherEntry
import com.example.kpdarbuapskaita.data.db.entity.PhotoEntity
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
import com.example.kpdarbuapskaita.internals.Messages
import com.example.kpdarbuapskaita.internals.NoConnectivityException
import com.example.kpdarbuapskaita.internals.Response

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONObject

/**
 * Holds no mutable state of its own, only the API service and the DAO, so one instance can serve
 * many calls. photoDao is used only by getOngoingTask, and every other method touches the network
 * alone.
 */
class AppNetworkDataSourceImpl(
    private val workAccountingApiService: WorkAccountingApiService, private val photoDao: PhotoDao
) : AppNetworkDataSource {

    /**
     * Sends the login request and returns the server's auth entry as data on success. Every
     * failure path returns data = null. The method never throws for HTTP errors, JSON errors or
     * connectivity loss, because each of these ends in one of the return statements below.
     */
    override suspend fun postAuthorizationNew(loginPost: LoginPost): Response<AuthEntryResponse> {
        try {
            val responseObj = Response<AuthEntryResponse>()
            val response = workAccountingApiService.postAuthorization(loginPost)
            // isSuccessful is true only for status codes 200 to 299. A 2xx reply with an empty
            // body still counts as success, with data left null.
            if (response.isSuccessful) {
                responseObj.success = true
                responseObj.message = "Operacija atlikta"
                responseObj.data = response.body()
                return responseObj
            } else {
                // The error body must be a JSON object. If it is plain text or HTML, the
                // JSONObject constructor throws a JSONException. If the body is absent, the
                // non-null assertion throws. Either way the generic catch below builds the failed
                // result from the exception text.
                val jObjError = JSONObject(response.errorBody()!!.charStream().readText())
                // The empty start value is always replaced by the if/else chain below, so no blank
                // message reaches translate from here.
                var errorMsg = ""

                // Key precedence is errors, then message, then error. For example,
                // {"message":"Invalid","errors":{"username":[...]}} goes to getErrorMessage with
                // both parts, {"message":"Denied"} gives "Denied", and {"error":"x"} gives "x".
                // When the "errors" branch is taken, the body must also contain "message", or
                // getString throws.
                errorMsg = if (jObjError.has("errors"))
                    Messages.getErrorMessage(
                        jObjError.getString("message"), jObjError.getJSONObject("errors")
                    )
                else if (jObjError.has("message")) jObjError.getString("message")
                else jObjError.getString("error")

                responseObj.success = false
                // Only failure messages go through Messages.translate. The success message above
                // is stored as written.
                responseObj.message = Messages.translate(errorMsg)
                responseObj.data = null
                return responseObj
            }
        } catch (e: NoConnectivityException) {
            // NoConnectivityException is caught before the generic handler because catch clauses
            // are tried in order. Its result carries the translated "No Connection" text instead
            // of the exception's own message.
            Log.e("Connectivity", "No Connection")
            val responseObj = Response<AuthEntryResponse>()
            responseObj.success = false
            responseObj.message = Messages.translate("No Connection")
            responseObj.data = null
            return responseObj
        } catch (e: Exception) {
            // When the exception has no message, e.message is null and toString() turns it into
            // the literal text "null". That same text is then logged and passed to translate.
            Log.e("Unhandled", e.message.toString())
            val responseObj = Response<AuthEntryResponse>()
            responseObj.success = false
            responseObj.message = Messages.translate(e.message.toString())
            responseObj.data = null
            return responseObj
        }
    }

    /**
     * Fetches the classifier data with no arguments and stores the whole response body as data on
     * success.
     */
    override suspend fun getClassifiers(): Response<ClassifiersResponse> {
        try {
            val responseObj = Response<ClassifiersResponse>()
            val response = workAccountingApiService.getClassifiers()
            if (response.isSuccessful) {
                responseObj.success = true
                responseObj.message = "Operacija atlikta"
                responseObj.data = response.body()
                return responseObj
            } else {
                // If the error body has none of the keys errors, message or error, for example
                // {"status":500}, the final getString("error") throws a JSONException. That
                // exception lands in the generic catch, so the caller sees the translated
                // JSONException text.
                val jObjError = JSONObject(response.errorBody()!!.charStream().readText())
                var errorMsg = ""

                errorMsg = if (jObjError.has("errors"))
                    Messages.getErrorMessage(
                        jObjError.getString("message"), jObjError.getJSONObject("errors")
                    )
                else if (jObjError.has("message")) jObjError.getString("message")
                else jObjError.getString("error")

                responseObj.success = false
                responseObj.message = Messages.translate(errorMsg)
                responseObj.data = null
                return responseObj
            }
        } catch (e: NoConnectivityException) {
            // Logged under the "Connectivity" tag. The generic failures below use the "Unhandled"
            // tag, which keeps the two cases apart in logcat.
            Log.e("Connectivity", "No Connection")
            val responseObj = Response<ClassifiersResponse>()
            responseObj.success = false
            responseObj.message = Messages.translate("No Connection")
            responseObj.data = null
            return responseObj
        } catch (e: Exception) {
            Log.e("Unhandled", e.message.toString())
            val responseObj = Response<ClassifiersResponse>()
            responseObj.success = false
            responseObj.message = Messages.translate(e.message.toString())
            responseObj.data = null
            return responseObj
        }
    }

    /**
     * Fetches the task list and passes the deserialized body through unchanged. No filtering or
     * local caching happens here.
     */
    override suspend fun getTaskList(): Response<TasksResponseList> {
        try {
            val responseObj = Response<TasksResponseList>()
            val response = workAccountingApiService.getTaskList()
            if (response.isSuccessful) {
                responseObj.success = true
                responseObj.message = "Operacija atlikta"
                responseObj.data = response.body()
                return responseObj
            } else {
                val jObjError = JSONObject(response.errorBody()!!.charStream().readText())
                var errorMsg = ""

                errorMsg = if (jObjError.has("errors"))
                    Messages.getErrorMessage(
                        jObjError.getString("message"), jObjError.getJSONObject("errors")
                    )
                else if (jObjError.has("message")) jObjError.getString("message")
                else jObjError.getString("error")

                responseObj.success = false
                responseObj.message = Messages.translate(errorMsg)
                responseObj.data = null
                return responseObj
            }
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No Connection")
            val responseObj = Response<TasksResponseList>()
            responseObj.success = false
            responseObj.message = Messages.translate("No Connection")
            responseObj.data = null
            return responseObj
        } catch (e: Exception) {
            Log.e("Unhandled", e.message.toString())
            val responseObj = Response<TasksResponseList>()
            responseObj.success = false
            responseObj.message = Messages.translate(e.message.toString())
            responseObj.data = null
            return responseObj
        }
    }

    /**
     * Requests the coordinates of one road section described by the request object. The result
     * follows the same success and failure rules as the other methods.
     */
    override suspend fun getRoadSectionCoordinates(roadSectionCoordinatesGet: RoadSectionCoordinatesGet): Response<RoadSectionCoordinatesResponse> {
        try {
            val responseObj = Response<RoadSectionCoordinatesResponse>()

            // The four fields are unpacked and passed as separate arguments. The service method
            // takes them positionally in the order number, start, end, side, so reordering these
            // lines would send values under the wrong parameters.
            val road_number = roadSectionCoordinatesGet.road_number
            val road_start = roadSectionCoordinatesGet.road_start
            val road_end = roadSectionCoordinatesGet.road_end
            val road_side = roadSectionCoordinatesGet.road_side

            val response = workAccountingApiService.getRoadSectionCoordinates(
                road_number, road_start, road_end, road_side
            )

            if (response.isSuccessful) {
                responseObj.success = true
                responseObj.message = "Operacija atlikta"
                responseObj.data = response.body()
                return responseObj
            } else {
                val jObjError = JSONObject(response.errorBody()!!.charStream().readText())
                var errorMsg = ""

                errorMsg = if (jObjError.has("errors"))
                    Messages.getErrorMessage(
                        jObjError.getString("message"), jObjError.getJSONObject("errors")
                    )
                else if (jObjError.has("message")) jObjError.getString("message")
                else jObjError.getString("error")

                responseObj.success = false
                responseObj.message = Messages.translate(errorMsg)
                responseObj.data = null
                return responseObj
            }
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No Connection")
            val responseObj = Response<RoadSectionCoordinatesResponse>()
            responseObj.success = false
            responseObj.message = Messages.translate("No Connection")
            responseObj.data = null
            return responseObj
        } catch (e: Exception) {
            Log.e("Unhandled", e.message.toString())
            val responseObj = Response<RoadSectionCoordinatesResponse>()
            responseObj.success = false
            responseObj.message = Messages.translate(e.message.toString())
            responseObj.data = null
            return responseObj
        }
    }

    /**
     * Starts the task with the given id. The reply body is never read: data is true on a 2xx
     * status and false or null otherwise, so callers should decide by success rather than by data.
     */
    override suspend fun postStartTask(task_id: Long, startTaskPost: StartTaskPost): Response<Boolean> {
        try {
            val responseObj = Response<Boolean>()

            val response = workAccountingApiService.postStartTask(task_id, startTaskPost)

            if (response.isSuccessful) {
                responseObj.success = true
                responseObj.message = "Operacija atlikta"
                responseObj.data = true
                return responseObj
            } else {
                val jObjError = JSONObject(response.errorBody()!!.charStream().readText())
                var errorMsg = ""

                errorMsg = if (jObjError.has("errors"))
                    Messages.getErrorMessage(
                        jObjError.getString("message"), jObjError.getJSONObject("errors")
                    )
                else if (jObjError.has("message")) jObjError.getString("message")
                else jObjError.getString("error")

                responseObj.success = false
                responseObj.message = Messages.translate(errorMsg)
                // An HTTP error gives data = false. The connectivity case below leaves data null,
                // while the generic case also sets false.
                responseObj.data = false
                return responseObj
            }
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No Connection")
            val responseObj = Response<Boolean>()
            responseObj.success = false
            responseObj.message = Messages.translate("No Connection")
            responseObj.data = null
            return responseObj
        } catch (e: Exception) {
            Log.e("Unhandled", e.message.toString())
            val responseObj = Response<Boolean>()
            responseObj.success = false
            responseObj.message = Messages.translate(e.message.toString())
            responseObj.data = false
            return responseObj
        }
    }


    /**
     * Fetches the task currently in progress. On success it also records every photo path listed
     * under that task's jobs in the local database, and the data is returned only after that write
     * finishes.
     */
    override suspend fun getOngoingTask(): Response<OngoingTaskResponse> {
        try {
            val responseObj = Response<OngoingTaskResponse>()

            val response = workAccountingApiService.getOngoingTask()

            if (response.isSuccessful) {
                responseObj.success = true
                responseObj.message = "Operacija atlikta"
                // The body can be null on a 2xx reply. The safe calls below then skip the loop,
                // and an empty list is still handed to insertAll.
                responseObj.data = response.body()

                val photos = mutableListOf<PhotoEntity>()

                // Each photo becomes one PhotoEntity tied to the id of the job that lists it. For
                // example, a task whose jobs hold 3 and 0 photos yields 3 entities, all carrying
                // the first job's id. A null task, jobs list or photos list is skipped without
                // error.
                responseObj.data?.task?.jobs?.forEach { job ->
                    job.photos?.forEach { photo ->
                        val photoEntity = PhotoEntity.fromBackend(photo.path, job.id)
                        photos.add(photoEntity)
                    }
                }

                // All entities go to the DAO in one call. If the insert throws, the generic catch
                // replaces this successful result with a failed one, and the fetched task data is
                // dropped. Photos are stored only on this 2xx path.
                photoDao.insertAll(photos)

                return responseObj
            } else {
                // The error paths write nothing to the database. Local photo rows change only when
                // the server returns the ongoing task.
                val jObjError = JSONObject(response.errorBody()!!.charStream().readText())
                var errorMsg = ""

                errorMsg = if (jObjError.has("errors"))
                    Messages.getErrorMessage(
                        jObjError.getString("message"), jObjError.getJSONObject("errors")
                    )
                else if (jObjError.has("message")) jObjError.getString("message")
                else jObjError.getString("error")

                responseObj.success = false
                responseObj.message = Messages.translate(errorMsg)
                responseObj.data = null
                return responseObj
            }
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No Connection")
            val responseObj = Response<OngoingTaskResponse>()
            responseObj.success = false
            responseObj.message = Messages.translate("No Connection")
            responseObj.data = null
            return responseObj
        } catch (e: Exception) {
            Log.e("Unhandled", e.message.toString())
            val responseObj = Response<OngoingTaskResponse>()
            responseObj.success = false
            responseObj.message = Messages.translate(e.message.toString())
            responseObj.data = null
            return responseObj
        }
    }

    /**
     * Finishes the task with the given id. It uses the same Boolean convention as postStartTask:
     * true only on a 2xx status, false on HTTP or generic errors, and null when there is no
     * connection.
     */
    override suspend fun postFinishTask(task_id: Long, finishTaskPost: FinishTaskPost): Response<Boolean> {
        try {
            val responseObj = Response<Boolean>()

            val response = workAccountingApiService.postFinishTask(task_id, finishTaskPost)

            if (response.isSuccessful) {
                responseObj.success = true
                responseObj.message = "Operacija atlikta"
                responseObj.data = true
                return responseObj
            } else {
                val jObjError = JSONObject(response.errorBody()!!.charStream().readText())
                var errorMsg = ""

                errorMsg = if (jObjError.has("errors"))
                    Messages.getErrorMessage(
                        jObjError.getString("message"), jObjError.getJSONObject("errors")
                    )
                else if (jObjError.has("message")) jObjError.getString("message")
                else jObjError.getString("error")

                responseObj.success = false
                responseObj.message = Messages.translate(errorMsg)
                // false marks a rejected request here. data never holds the server's reply for
                // this endpoint.
                responseObj.data = false
                return responseObj
            }
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No Connection")
            val responseObj = Response<Boolean>()
            responseObj.success = false
            responseObj.message = Messages.translate("No Connection")
            responseObj.data = null
            return responseObj
        } catch (e: Exception) {
            Log.e("Unhandled", e.message.toString())
            val responseObj = Response<Boolean>()
            responseObj.success = false
            responseObj.message = Messages.translate(e.message.toString())
            responseObj.data = false
            return responseObj
        }
    }

    /**
     * Creates a job from the request object. On success data is the server's description of the
     * new job, and every failure leaves data null.
     */
    override suspend fun postCreateJob(createJobPost: CreateJobPost): Response<NewJobEntryResponse>{
        try {
            val responseObj = Response<NewJobEntryResponse>()

            val response = workAccountingApiService.postCreateJob(createJobPost)

            if (response.isSuccessful) {
                responseObj.success = true
                responseObj.message = "Operacija atlikta"
                responseObj.data = response.body()
                return responseObj
            } else {
                val jObjError = JSONObject(response.errorBody()!!.charStream().readText())
                var errorMsg = ""

                errorMsg = if (jObjError.has("errors"))
                    Messages.getErrorMessage(
                        jObjError.getString("message"), jObjError.getJSONObject("errors")
                    )
                else if (jObjError.has("message")) jObjError.getString("message")
                else jObjError.getString("error")

                responseObj.success = false
                responseObj.message = Messages.translate(errorMsg)
                responseObj.data = null
                return responseObj
            }
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No Connection")
            val responseObj = Response<NewJobEntryResponse>()
            responseObj.success = false
            responseObj.message = Messages.translate("No Connection")
            responseObj.data = null
            return responseObj
        } catch (e: Exception) {
            Log.e("Unhandled", e.message.toString())
            val responseObj = Response<NewJobEntryResponse>()
            responseObj.success = false
            responseObj.message = Messages.translate(e.message.toString())
            responseObj.data = null
            return responseObj
        }
    }

    /**
     * Finishes the job with the given id and returns a Boolean result in the same way as the task
     * start and finish methods, ignoring any reply body.
     */
    override suspend fun postFinishJob(job_id: Long, finishJobPost: FinishJobPost): Response<Boolean> {
        try {
            val responseObj = Response<Boolean>()

            val response = workAccountingApiService.postFinishJob(job_id, finishJobPost)

            if (response.isSuccessful) {
                responseObj.success = true
                responseObj.message = "Operacija atlikta"
                responseObj.data = true
                return responseObj
            } else {
                val jObjError = JSONObject(response.errorBody()!!.charStream().readText())
                var errorMsg = ""

                errorMsg = if (jObjError.has("errors"))
                    Messages.getErrorMessage(
                        jObjError.getString("message"), jObjError.getJSONObject("errors")
                    )
                else if (jObjError.has("message")) jObjError.getString("message")
                else jObjError.getString("error")

                responseObj.success = false
                responseObj.message = Messages.translate(errorMsg)
                responseObj.data = false
                return responseObj
            }
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No Connection")
            val responseObj = Response<Boolean>()
            responseObj.success = false
            responseObj.message = Messages.translate("No Connection")
            responseObj.data = null
            return responseObj
        } catch (e: Exception) {
            Log.e("Unhandled", e.message.toString())
            val responseObj = Response<Boolean>()
            responseObj.success = false
            responseObj.message = Messages.translate(e.message.toString())
            responseObj.data = false
            return responseObj
        }
    }

    /**
     * Looks up road entries for a point. Latitude is passed before longitude, matching the service
     * method's parameter order. A successful reply may still hold an empty list, which is returned
     * as is with success = true.
     */
    override suspend fun getRoadNumberByCoordinatesNew(latitude: Double, longitude: Double): Response<List<LocationEntryResponse>> {
        try {
            val responseObj = Response<List<LocationEntryResponse>>()
            val response = workAccountingApiService.getRoadNumberByCoordinates(latitude, longitude)
            if (response.isSuccessful) {
                responseObj.success = true
                responseObj.message = "Operacija atlikta"
                responseObj.data = response.body()
                return responseObj
            } else {
                val jObjError = JSONObject(response.errorBody()!!.charStream().readText())
                var errorMsg = ""

                errorMsg = if (jObjError.has("errors"))
                    Messages.getErrorMessage(
                        jObjError.getString("message"), jObjError.getJSONObject("errors")
                    )
                else if (jObjError.has("message")) jObjError.getString("message")
                else jObjError.getString("error")

                responseObj.success = false
                responseObj.message = Messages.translate(errorMsg)
                responseObj.data = null
                return responseObj
            }
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No Connection")
            val responseObj = Response<List<LocationEntryResponse>>()
            responseObj.success = false
            responseObj.message = Messages.translate("No Connection")
            responseObj.data = null
            return responseObj
        } catch (e: Exception) {
            Log.e("Unhandled", e.message.toString())
            val responseObj = Response<List<LocationEntryResponse>>()
            responseObj.success = false
            responseObj.message = Messages.translate(e.message.toString())
            responseObj.data = null
            return responseObj
        }
    }

    /**
     * Returns the cipher list deserialized straight into JobCipherEntry objects. Nothing is saved
     * here, so storing them is left to the caller.
     */
    override suspend fun getJobCiphers(): Response<List<JobCipherEntry>>{
        try {
            val responseObj = Response<List<JobCipherEntry>>()
            val response = workAccountingApiService.getJobCiphers()

            if (response.isSuccessful) {
                responseObj.success = true
                responseObj.message = "Operacija atlikta"
                responseObj.data = response.body()
                return responseObj
            } else {
                val jObjError = JSONObject(response.errorBody()!!.charStream().readText())
                var errorMsg = ""

                errorMsg = if (jObjError.has("errors"))
                    Messages.getErrorMessage(
                        jObjError.getString("message"), jObjError.getJSONObject("errors")
                    )
                else if (jObjError.has("message")) jObjError.getString("message")
                else jObjError.getString("error")

                responseObj.success = false
                responseObj.message = Messages.translate(errorMsg)
                responseObj.data = null
                return responseObj
            }
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No Connection")
            val responseObj = Response<List<JobCipherEntry>>()
            responseObj.success = false
            responseObj.message = Messages.translate("No Connection")
            responseObj.data = null
            return responseObj
        } catch (e: Exception) {
            Log.e("Unhandled", e.message.toString())
            val responseObj = Response<List<JobCipherEntry>>()
            responseObj.success = false
            responseObj.message = Messages.translate(e.message.toString())
            responseObj.data = null
            return responseObj
        }
    }

    /**
     * Fetches the full road list and passes the body through unchanged. An HTTP error leaves data
     * null and sets the translated server text as the message.
     */
    override suspend fun getRoads(): Response<List<RoadEntryResponse>>{
        try {
            val responseObj = Response<List<RoadEntryResponse>>()
            val response = workAccountingApiService.getRoads()

            if (response.isSuccessful) {
                responseObj.success = true
                responseObj.message = "Operacija atlikta"
                responseObj.data = response.body()
                return responseObj
            } else {
                val jObjError = JSONObject(response.errorBody()!!.charStream().readText())
                var errorMsg = ""

                errorMsg = if (jObjError.has("errors"))
                    Messages.getErrorMessage(
                        jObjError.getString("message"), jObjError.getJSONObject("errors")
                    )
                else if (jObjError.has("message")) jObjError.getString("message")
                else jObjError.getString("error")

                responseObj.success = false
                responseObj.message = Messages.translate(errorMsg)
                responseObj.data = null
                return responseObj
            }
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No Connection")
            val responseObj = Response<List<RoadEntryResponse>>()
            responseObj.success = false
            responseObj.message = Messages.translate("No Connection")
            responseObj.data = null
            return responseObj
        } catch (e: Exception) {
            Log.e("Unhandled", e.message.toString())
            val responseObj = Response<List<RoadEntryResponse>>()
            responseObj.success = false
            responseObj.message = Messages.translate(e.message.toString())
            responseObj.data = null
            return responseObj
        }
    }

    /**
     * Uploads local photo files for the given job in one multipart request. The method returns the
     * server's photo descriptions on success. Each string must be a URI whose scheme is file,
     * because toFile accepts only that scheme.
     */
    override suspend fun uploadPhotos(job_id: Long, photoUris: List<String>): Response<List<PhotoResponse>> {
        try {
            val responseObj = Response<List<PhotoResponse>>()
            // Parts are collected first so that all files go out in a single request after every
            // URI has been turned into a part.
            val filesMultipartList: MutableList<MultipartBody.Part> = ArrayList<MultipartBody.Part>()

            for (photoEntry in photoUris) {

                val photoUri = Uri.parse(photoEntry)
                val file = photoUri.toFile()
                // The body streams the file when OkHttp writes the request, not here. A file that
                // does not exist therefore surfaces during the service call below and is still
                // caught by the generic handler.
                val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                // Every part uses the same form field name "file[]", so the server receives them
                // as one array. The upload name of each part is the file's own name, without its
                // directory.
                val filePart = MultipartBody.Part.createFormData("file[]", file.name, requestFile)
                filesMultipartList.add(filePart)
            }

            // With an empty photoUris list the service is still called, with no parts at all. What
            // the server returns for that request decides the result.
            val response = workAccountingApiService.uploadPhotos(job_id, filesMultipartList)

            if (response.isSuccessful) {
                responseObj.success = true
                responseObj.message = "Operacija atlikta"
                responseObj.data = response.body()
                return responseObj
            } else {
                // Errors from the upload endpoint are parsed with the same key precedence as
                // elsewhere. If the upload fails, nothing is stored or changed locally.
                val jObjError = JSONObject(response.errorBody()!!.charStream().readText())
                var errorMsg = ""

                errorMsg = if (jObjError.has("errors"))
                    Messages.getErrorMessage(
                        jObjError.getString("message"), jObjError.getJSONObject("errors")
                    )
                else if (jObjError.has("message")) jObjError.getString("message")
                else jObjError.getString("error")

                responseObj.success = false
                responseObj.message = Messages.translate(errorMsg)
                responseObj.data = null
                return responseObj
            }
        } catch (e: NoConnectivityException) {
            Log.e("Connectivity", "No Connection")
            val responseObj = Response<List<PhotoResponse>>()
            responseObj.success = false
            responseObj.message = Messages.translate("No Connection")
            responseObj.data = null
            return responseObj
        } catch (e: Exception) {
            Log.e("Unhandled", e.message.toString())
            val responseObj = Response<List<PhotoResponse>>()
            responseObj.success = false
            responseObj.message = Messages.translate(e.message.toString())
            responseObj.data = null
            return responseObj
        }
    }
}
