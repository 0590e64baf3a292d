/*
 * Job repository that serves job lists and materials from the local DAOs, wraps network calls for
 * road section coordinates and job creation, records finished jobs locally, and checks road
 * sections against the stored road table. Each method switches to Dispatchers.IO, and every method
 * except the two list reads catches exceptions and turns them into a failed Response carrying the
 * exception message. createJob must get a successful create reply before it fetches the ongoing
 * task, then copies only the new job into the local job table. finishJob and getValidateRoadLine
 * work only against local storage.
 */
package com.example.kpdarbuapskaita.data.repository

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import com.example.kpdarbuapskaita.data.db.DoneJobDao
import com.example.kpdarbuapskaita.data.db.JobDao
import com.example.kpdarbuapskaita.data.db.JobMaterialDao
import com.example.kpdarbuapskaita.data.db.PhotoDao
import com.example.kpdarbuapskaita.data.db.RoadDao
import com.example.kpdarbuapskaita.data.db.UsedMaterialDao
import com.example.kpdarbuapskaita.data.db.entity.DoneJobEntry
import com.example.kpdarbuapskaita.data.db.entity.JobEntry
import com.example.kpdarbuapskaita.data.db.entity.JobMaterialEntry
import com.example.kpdarbuapskaita.data.db.entity.PhotoEntity
import com.example.kpdarbuapskaita.data.db.entity.UsedMaterialEntry
import com.example.kpdarbuapskaita.data.network.AppNetworkDataSource
import com.example.kpdarbuapskaita.data.network.request.CreateJobPost
import com.example.kpdarbuapskaita.data.network.request.FinishJobPost
import com.example.kpdarbuapskaita.data.network.request.RoadSectionCoordinatesGet
import com.example.kpdarbuapskaita.data.network.response.RoadEntryResponse
import com.example.kpdarbuapskaita.data.network.response.RoadSectionCoordinatesResponse
import com.example.kpdarbuapskaita.internals.LogicHelper
import com.example.kpdarbuapskaita.internals.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor context is used for the connectivity check in getJobCoordinates.
 */
class JobRepositoryImpl(
    private val doneJobDao: DoneJobDao,
    private val usedMaterialDao: UsedMaterialDao,
    private val jobDao: JobDao,
    private val roadDao: RoadDao,
    private val jobMaterialDao: JobMaterialDao,
    private val appNetworkDataSource: AppNetworkDataSource,
    private val context: Context,
    private val photoDao: PhotoDao,
) : JobRepository{

    /**
     * Hands back the DAO's LiveData for the task's jobs, so callers observe the query instead of
     * receiving a one-off list.
     */
    override suspend fun getTaskJobList(context: Context, taskId: Long): LiveData<List<JobEntry>> {
        return withContext(Dispatchers.IO) {
            jobDao.getTaskJobs(taskId)
        }
    }

    /**
     * Returns a plain list, so callers see the materials as they were when this was read.
     */
    override suspend fun getJobMaterials(jobId: Long): List<JobMaterialEntry> {
        return withContext(Dispatchers.IO) {
            jobMaterialDao.getJobMaterials(jobId)
        }
    }

    override suspend fun getJobCoordinates(roadSectionCoordinatesGet: RoadSectionCoordinatesGet): Response<RoadSectionCoordinatesResponse> {
        return withContext(Dispatchers.IO) {
            try {
                val roadSectionCoordinatesResponse = Response<RoadSectionCoordinatesResponse>()

                // Checks connectivity before any request, so an offline device gets a failed
                // Response at once without contacting the server.
                if (!LogicHelper.isOnline(context)) {
                    roadSectionCoordinatesResponse.success = false
                    roadSectionCoordinatesResponse.message = "Nėra ryšio."
                    roadSectionCoordinatesResponse.data = null

                    return@withContext roadSectionCoordinatesResponse
                }

                val roadSectionCoordinatesResponseRepo = appNetworkDataSource.getRoadSectionCoordinates(roadSectionCoordinatesGet)

                // On a server-side failure the data source's message is passed through unchanged.
                if (!roadSectionCoordinatesResponseRepo.success){
                    roadSectionCoordinatesResponse.success = false
                    roadSectionCoordinatesResponse.message = roadSectionCoordinatesResponseRepo.message
                    roadSectionCoordinatesResponse.data = null

                    return@withContext roadSectionCoordinatesResponse
                }

                roadSectionCoordinatesResponse.success = true
                roadSectionCoordinatesResponse.message = "Operacija atlikta."
                // If the source reports success but has null data, the !! throws and the catch
                // below returns a failed Response.
                roadSectionCoordinatesResponse.data = roadSectionCoordinatesResponseRepo.data!!

                return@withContext roadSectionCoordinatesResponse

            } catch (e: Exception) {
                val roadSectionCoordinatesResponseError = Response<RoadSectionCoordinatesResponse>()

                roadSectionCoordinatesResponseError.success = false
                // When the exception has no message, toString() on the null gives the text "null".
                roadSectionCoordinatesResponseError.message = e.message.toString()
                roadSectionCoordinatesResponseError.data = null

                return@withContext roadSectionCoordinatesResponseError
            }
        }
    }

    /**
     * There is no connectivity check here, so offline failures arrive either as the data source's
     * failure message or as an exception caught below.
     */
    override suspend fun createJob(createJobPost: CreateJobPost): Response<Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                val createJobResponse = Response<Boolean>()

                val createJobResponseRepo = appNetworkDataSource.postCreateJob(createJobPost)

                if (!createJobResponseRepo.success){
                    createJobResponse.success = false
                    createJobResponse.message = createJobResponseRepo.message
                    createJobResponse.data = null

                    return@withContext createJobResponse
                }

                // The create reply is used only for its job_id, so the full job details are read
                // back from the ongoing task returned by the server.
                val ongoingTaskResponseRepo = appNetworkDataSource.getOngoingTask()

                if (!ongoingTaskResponseRepo.success){
                    createJobResponse.success = false
                    createJobResponse.message = ongoingTaskResponseRepo.message
                    createJobResponse.data = null

                    return@withContext createJobResponse
                }

                // Counts all jobs in the refreshed task, including the new one, and stores the
                // count in the new entry; a task that had 3 jobs and now returns 4 gives 4.
                val jobCount = ongoingTaskResponseRepo.data?.task?.jobs?.size ?: 0

                // Any !! here throws when the task, its job list or the create reply's data is
                // null, and that exception becomes a failed Response.
                val createdJob = ongoingTaskResponseRepo.data!!.task.jobs!!.firstOrNull { it.id == createJobResponseRepo.data!!.job_id }

                val jobList: MutableList<JobEntry> = mutableListOf()

                if (createdJob != null){
                    // When the server already reports the job as completed or closed, the entry
                    // takes the requested completed quantity and a true flag; for any other status
                    // both stay null.
                    jobList.add(
                        JobEntry(
                            createdJob.id,
                            ongoingTaskResponseRepo.data!!.task.id,
                            createdJob.road_number,
                            createdJob.road_from,
                            createdJob.road_to,
                            createdJob.road_side,
                            createdJob.road_name,
                            null,
                            null,
                            createdJob.job_cipher,
                            createdJob.job_name,
                            createdJob.job_unit,
                            createdJob.job_quantity,
                            createdJob.job_closed_at,
                            createdJob.note,
                            createdJob.status,
                            createdJob.origin,
                            createdJob.is_critical,
                            createdJob.must_solve_until,
                            if (createdJob.status == "completed" || createdJob.status == "closed") createJobPost.job_completed_quantity else null,
                            if (createdJob.status == "completed" || createdJob.status == "closed") true else null,
                            jobCount
                        )
                    )

                    // Only the newly created job is inserted; the other jobs of the task are left
                    // as they are locally.
                    jobDao.insert(jobList)

                    createJobResponse.success = true
                    createJobResponse.message = "Operacija atlikta."
                    createJobResponse.data = true

                    return@withContext createJobResponse
                }
                else{
                    // No job with the returned id was in the task, so the failure carries the
                    // ongoing-task call's own message.
                    createJobResponse.success = false
                    createJobResponse.message = ongoingTaskResponseRepo.message
                    createJobResponse.data = null

                    return@withContext createJobResponse
                }

            } catch (e: Exception) {
                val createJobResponseError = Response<Boolean>()

                createJobResponseError.success = false
                createJobResponseError.message = e.message.toString()
                createJobResponseError.data = null

                return@withContext createJobResponseError
            }
        }
    }

    /**
     * Records a finished job locally through separate DAO calls in this order: done-job row, job
     * status, material quantities, used-material rows, photos. An exception part-way returns a
     * failed Response after the earlier calls have already run.
     */
    override suspend fun finishJob(job_id: Long, finishJobPost: FinishJobPost, photos: List<Uri>?): Response<Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                val finishJobResponse = Response<Boolean>()

                val doneJobEntry = DoneJobEntry(
                    job_id,
                    finishJobPost.is_completed,
                    finishJobPost.job_completed_quantity,
                    finishJobPost.note
                )

                doneJobDao.insert(doneJobEntry)

                // The status is set to "completed" whatever is_completed holds; the is_completed
                // flag is stored as its own value.
                jobDao.updateJobStatus(job_id, "completed", finishJobPost.job_completed_quantity, finishJobPost.note, doneJobEntry.is_completed)

                val usedMaterialsEntry: MutableList<UsedMaterialEntry> = mutableListOf()

                // Each used material gives one row keyed by material id and job and also updates
                // that job material's used quantity; an empty list inserts nothing but still
                // succeeds.
                for (material in finishJobPost.used_materials){
                    usedMaterialsEntry.add(
                        UsedMaterialEntry(
                            material.id,
                            job_id,
                            material.quantity
                        )
                    )

                    jobMaterialDao.updateUsedQuantity(material.id, material.quantity)
                }

                usedMaterialDao.insert(usedMaterialsEntry)

                // Photos are stored as URI strings tied to the job; a null list skips this step.
                if (photos != null) {
                    photoDao.insertAll(photos.map { PhotoEntity(uri = it.toString(), jobId = job_id) })
                }

                finishJobResponse.success = true
                finishJobResponse.message = "Operacija atlikta."
                finishJobResponse.data = true

                return@withContext finishJobResponse

            } catch (e: Exception) {
                val finishJobResponseError = Response<Boolean>()

                finishJobResponseError.success = false
                finishJobResponseError.message = e.message.toString()
                finishJobResponseError.data = null

                return@withContext finishJobResponseError
            }
        }
    }

    /**
     * Validation reads only the locally stored roads and makes no network call.
     */
    override suspend fun getValidateRoadLine(
        context: Context,
        roadNumber: String,
        roadSectionStart: Long,
        roadSectionEnd: Long
    ): Response<Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                val validateRoadLineResponse = Response<Boolean>()

                val roadsList = roadDao.getRoads()

                val foundRoad = findRoadByRoadIdAndKilometer(roadsList, roadNumber, roadSectionStart, roadSectionEnd)

                // Succeeds when at least one stored road covers the section; a null result, which
                // comes from an exception in the helper, is treated the same as an empty one.
                if (foundRoad != null && foundRoad.isNotEmpty()) {
                    validateRoadLineResponse.success = true
                    validateRoadLineResponse.message = "Operacija atlikta."
                    validateRoadLineResponse.data = true

                    return@withContext validateRoadLineResponse
                }
                else{
                    validateRoadLineResponse.success = false
                    validateRoadLineResponse.message = "Kelias nerastas."
                    validateRoadLineResponse.data = null

                    return@withContext validateRoadLineResponse

                }


            } catch (e: Exception) {
                val validateRoadLineResponseError = Response<Boolean>()

                validateRoadLineResponseError.success = false
                validateRoadLineResponseError.message = e.message.toString()
                validateRoadLineResponseError.data = null

                return@withContext validateRoadLineResponseError
            }
        }
    }

    /**
     * Stored section bounds are multiplied by 1000 before comparison, so startKm and endKm are in
     * thousandths of the stored unit; a stored section 10 to 25 covers 10000 to 25000. The road
     * number is matched against the uppercased input, so "a1" matches a stored "A1".
     */
    private fun findRoadByRoadIdAndKilometer(
        roadsList: List<RoadEntryResponse>,
        road: String,
        startKm: Long,
        endKm: Long?
    ): List<RoadEntryResponse>? {
        var validateStartKm: Long = startKm
        var validateEndKm: Long? = endKm

        return try {
            // A section whose start equals its end is checked as a single point
            if (validateEndKm != null) {
                if (validateStartKm == validateEndKm) validateEndKm = null
            }

            if (validateEndKm != null) {
                // Reversed bounds are swapped, so 5000 to 2000 is checked as 2000 to 5000.
                if (validateStartKm > validateEndKm) {
                    validateStartKm = validateEndKm.also { validateEndKm = validateStartKm }
                }
                // The whole range must lie inside a single road record, inclusive at both ends;
                // 12000 to 13500 fits 10 to 25, but a range crossing into the next record matches
                // neither.
                roadsList.filter { it.roadNumber == road.uppercase() && it.roadSectionStart * 1000 <= validateStartKm && it.roadSectionEnd * 1000 >= validateEndKm!! }
            } else {
                // A single point is matched half-open: 25000 is not on section 10 to 25 but is on
                // a section starting at 25, so a boundary point matches only one record.
                roadsList.filter { it.roadNumber == road.uppercase() && it.roadSectionStart * 1000 <= validateStartKm && it.roadSectionEnd * 1000 > validateStartKm }
            }
        } catch (e: Exception) {
            // Any exception in the filtering yields null, which the caller reports as a road that
            // was not found.
            null
        }
    }
}
