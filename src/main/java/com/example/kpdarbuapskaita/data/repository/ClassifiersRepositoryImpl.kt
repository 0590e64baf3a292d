/*
 * Keeps local copies of reference lists (classifiers, job ciphers and roads) in step with the
 * server, and serves them back from the local tables. Each insert method checks connectivity
 * through LogicHelper.isOnline, fetches through appNetworkDataSource, maps or passes on the rows,
 * replaces the stored rows and wraps the outcome in a Response whose success flag and message the
 * caller reads. When the device is offline, the fetch and the table writes are skipped and success
 * is still reported, so callers rely on what was stored earlier. The get methods only read through
 * the DAOs, and every method switches to Dispatchers.IO.
 */
package com.example.kpdarbuapskaita.data.repository

import android.content.Context
import com.example.kpdarbuapskaita.data.db.JobCipherDao
import com.example.kpdarbuapskaita.data.db.JobOriginDao
import com.example.kpdarbuapskaita.data.db.JobStatusDao
import com.example.kpdarbuapskaita.data.db.MasteryDao
import com.example.kpdarbuapskaita.data.db.ReasonDao
import com.example.kpdarbuapskaita.data.db.RoadDao
import com.example.kpdarbuapskaita.data.db.RoadSideDao
import com.example.kpdarbuapskaita.data.db.TaskStatusDao
import com.example.kpdarbuapskaita.data.db.WorkAccountingDatabase
import com.example.kpdarbuapskaita.data.db.entity.JobCipherEntry
import com.example.kpdarbuapskaita.data.db.entity.JobOriginEntry
import com.example.kpdarbuapskaita.data.db.entity.JobStatusEntry
import com.example.kpdarbuapskaita.data.db.entity.MasteryEntry
import com.example.kpdarbuapskaita.data.db.entity.ReasonEntry
import com.example.kpdarbuapskaita.data.db.entity.RoadSideEntry
import com.example.kpdarbuapskaita.data.db.entity.TaskStatusEntry
import com.example.kpdarbuapskaita.data.network.AppNetworkDataSource
import com.example.kpdarbuapskaita.data.network.response.ClassifiersResponse
import com.example.kpdarbuapskaita.data.network.response.RoadEntryResponse
import com.example.kpdarbuapskaita.internals.LogicHelper
import com.example.kpdarbuapskaita.internals.Response
import java.text.Normalizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds one DAO per reference table plus the database itself, which is used here only to group
 * deletes and inserts with runInTransaction.
 */
class ClassifiersRepositoryImpl(
    private val masteryDao: MasteryDao,
    private val jobOriginDao: JobOriginDao,
    private val roadSideDao: RoadSideDao,
    private val reasonDao: ReasonDao,
    private val jobStatusDao: JobStatusDao,
    private val taskStatusDao: TaskStatusDao,
    private val jobCipherDao: JobCipherDao,
    private val roadDao: RoadDao,
    private val appNetworkDataSource: AppNetworkDataSource,
    private val database: WorkAccountingDatabase
) : ClassifiersRepository {

    /**
     * Refreshes six classifier tables from one network call. A network failure returns that
     * response's message with success false. Any thrown exception, including one from the
     * transaction, is caught and turned into success false with the exception text. On success the
     * raw ClassifiersResponse is returned in data, so callers can use the fresh values without
     * reading the tables back.
     */
    override suspend fun insertClassifiers(context: Context): Response<ClassifiersResponse>  {
        return withContext(Dispatchers.IO) {
            var responseData: Response<ClassifiersResponse> = Response<ClassifiersResponse>()
            try {
                // When offline, control skips straight to the success lines below: no table
                // changes, and data keeps whatever a new Response holds.
                if (LogicHelper.isOnline(context)) {
                    val response = appNetworkDataSource.getClassifiers()
                    if (response.success) {
                        // The DTOs are copied into entry lists before the transaction starts, so
                        // the transaction contains only the deletes and inserts.
                        val masteries = ArrayList<MasteryEntry>()
                        val jobOrigins = ArrayList<JobOriginEntry>()
                        val roadSides = ArrayList<RoadSideEntry>()
                        val reasons = ArrayList<ReasonEntry>()
                        val jobStatuses = ArrayList<JobStatusEntry>()
                        val taskStatuses = ArrayList<TaskStatusEntry>()

                        // The response is dereferenced with !! after a successful result. A
                        // success with null data throws, and the catch below reports that as a
                        // failure before any table is touched.
                        for (mastery in response.data!!.masteries) {
                            // Masteries and reasons are stored under a numeric id and the other
                            // four under a string key, which is why their single-row getters below
                            // take Long and String respectively.
                            masteries.add(MasteryEntry(mastery.id, mastery.title))
                        }
                        for (jobOrigin in response.data!!.jobOrigins) {
                            jobOrigins.add(JobOriginEntry(jobOrigin.key, jobOrigin.title))
                        }
                        for (roadSide in response.data!!.roadSides) {
                            // Road sides are the only classifier here that also carries a
                            // shorthand column.
                            roadSides.add(RoadSideEntry(roadSide.key, roadSide.title, roadSide.shorthand))
                        }
                        for (reason in response.data!!.reasons) {
                            reasons.add(ReasonEntry(reason.id, reason.reason))
                        }
                        for (jobStatus in response.data!!.jobStatuses) {
                            jobStatuses.add(JobStatusEntry(jobStatus.key, jobStatus.title))
                        }
                        for (taskStatus in response.data!!.taskStatuses) {
                            taskStatuses.add(TaskStatusEntry(taskStatus.key, taskStatus.title))
                        }

                        // The tables are cleared and refilled in one transaction, so a failed
                        // insert leaves the stored rows as they were.
                        database.runInTransaction {
                            // Each table is emptied before it is refilled, so rows the server no
                            // longer sends disappear locally rather than lingering beside the new
                            // ones.
                            masteryDao.deleteAllMasteries()
                            jobOriginDao.deleteAllJobOrigins()
                            roadSideDao.deleteAllRoadSides()
                            reasonDao.deleteAllReasons()
                            jobStatusDao.deleteAllJobStatuses()
                            taskStatusDao.deleteAllTaskStatuses()

                            masteryDao.insert(masteries)
                            jobOriginDao.insert(jobOrigins)
                            roadSideDao.insert(roadSides)
                            reasonDao.insert(reasons)
                            jobStatusDao.insert(jobStatuses)
                            taskStatusDao.insert(taskStatuses)
                        }

                        // Reached only after the transaction has committed; success itself is set
                        // just below, outside this branch.
                        responseData.data = response.data!!
                    } else {
                        responseData.success = false
                        responseData.message = response.message
                        responseData.data = null
                        // The early return is required, because falling through would reach the
                        // lines below and overwrite success with true.
                        return@withContext responseData
                    }
                }
                responseData.success = true
                responseData.message = "Operacija atlikta."
            }
            catch (e: Exception) {
                responseData.success = false
                // e.message is nullable, and toString on null yields the text "null", so an
                // exception without a message reports that word.
                responseData.message = e.message.toString()
                responseData.data = null
            }
            responseData
        }
    }


    /**
     * A plain read of the stored rows that never contacts the network, so the result is whatever
     * the last successful insert left.
     */
    override suspend fun getMasteries(): List<MasteryEntry> {
        return withContext(Dispatchers.IO) {
            masteryDao.getMasteriesList()
        }
    }

    /**
     * Looks up a row by the numeric id that insertClassifiers stored from mastery.id.
     */
    override suspend fun getMastery(id: Long): MasteryEntry {
        return withContext(Dispatchers.IO) {
            masteryDao.getMastery(id)
        }
    }

    override suspend fun getJobOrigins(): List<JobOriginEntry> {
        return withContext(Dispatchers.IO) {
            jobOriginDao.getJobOriginsList()
        }
    }

    override suspend fun getJobOrigin(key: String): JobOriginEntry {
        return withContext(Dispatchers.IO) {
            jobOriginDao.getJobOrigin(key)
        }
    }

    override suspend fun getRoadSides(): List<RoadSideEntry> {
        return withContext(Dispatchers.IO) {
            roadSideDao.getRoadSidesList()
        }
    }

    override suspend fun getRoadSide(key: String): RoadSideEntry {
        return withContext(Dispatchers.IO) {
            roadSideDao.getRoadSide(key)
        }
    }

    override suspend fun getReasons(): List<ReasonEntry> {
        return withContext(Dispatchers.IO) {
            reasonDao.getReasonsList()
        }
    }

    override suspend fun getReason(id: Long): ReasonEntry {
        return withContext(Dispatchers.IO) {
            reasonDao.getReason(id)
        }
    }

    override suspend fun getJobStatuses(): List<JobStatusEntry> {
        return withContext(Dispatchers.IO) {
            jobStatusDao.getJobStatusesList()
        }
    }

    override suspend fun getJobStatus(key: String): JobStatusEntry {
        return withContext(Dispatchers.IO) {
            jobStatusDao.getJobStatus(key)
        }
    }

    override suspend fun getTaskStatuses(): List<TaskStatusEntry> {
        return withContext(Dispatchers.IO) {
            taskStatusDao.getTaskStatusesList()
        }
    }

    override suspend fun getTaskStatus(key: String): TaskStatusEntry {
        return withContext(Dispatchers.IO) {
            taskStatusDao.getTaskStatus(key)
        }
    }

    /**
     * Follows the same flow as insertClassifiers for a single table, with an extra normalizing
     * step for each row.
     */
    override suspend fun insertJobCiphers(context: Context): Response<List<JobCipherEntry>> {
        return withContext(Dispatchers.IO) {
            var responseData = Response<List<JobCipherEntry>>()
            try {
                if (LogicHelper.isOnline(context)) {
                    val response = appNetworkDataSource.getJobCiphers()
                    if (response.success) {
                        // As in insertClassifiers, old rows are replaced in one transaction after
                        // the new list is mapped, so a failure leaves them as they were.
                        val jobCiphers = ArrayList<JobCipherEntry>()
                        for (jobCipher in response.data!!) {
                            // Each cipher and title is stored twice, as received and with
                            // diacritics removed; for example, a title containing "š" also gets a
                            // copy with a plain "s".
                            val cipherNormalized = jobCipher.cipher.noDiacritics()
                            val titleNormalized = jobCipher.title.noDiacritics()
                            val showForUnplanned = jobCipher.show_for_unplanned
                            jobCiphers.add(
                                JobCipherEntry(
                                    jobCipher.cipher,
                                    jobCipher.title,
                                    jobCipher.unit,
                                    cipherNormalized,
                                    titleNormalized,
                                    showForUnplanned
                                )
                            )
                        }
                        database.runInTransaction {
                            jobCipherDao.deleteAllJobCiphers()
                            jobCipherDao.insert(jobCiphers)
                        }
                        // The caller receives the list from the network response, not the
                        // jobCiphers list built above.
                        responseData.data = response.data!!
                    } else {
                        responseData.success = false
                        responseData.message = response.message
                        responseData.data = null
                        return@withContext responseData
                    }
                }
                responseData.success = true
                responseData.message = "Operacija atlikta."
            }
            catch (e: Exception) {
                responseData.success = false
                responseData.message = e.message.toString()
                responseData.data = null
            }
            responseData
        }
    }

    override suspend fun getJobCiphers(): List<JobCipherEntry> {
        return withContext(Dispatchers.IO) {
            jobCipherDao.getJobCiphersList()
        }
    }

    /**
     * Unlike the other two loaders, the network rows go to the DAO unchanged, with no mapping
     * step, and the returned data is read back from the table.
     */
    override suspend fun insertRoads(context: Context): Response<List<RoadEntryResponse>> {
        return withContext(Dispatchers.IO) {
            var responseData = Response<List<RoadEntryResponse>>()
            try {
                if (LogicHelper.isOnline(context)) {
                    val response = appNetworkDataSource.getRoads()
                    if (response.success) {
                        // The table is cleared before the insert, so the stored roads are exactly
                        // the list just received.
                        roadDao.deleteAllRoads()
                        roadDao.insertRoads(response.data!!)
                    } else {
                        responseData.success = false
                        responseData.message = response.message
                        responseData.data = null
                        return@withContext responseData
                    }
                }

                responseData.success = true
                responseData.message = "Operacija atlikta."
                // Data is read back from the table on both the online and the offline path, so
                // offline callers still get the roads stored by an earlier refresh. A failure in
                // this read is caught below like any other exception.
                responseData.data = roadDao.getRoads()
            }
            catch (e: Exception) {
                responseData.success = false
                responseData.message = e.message.toString()
                responseData.data = null
            }
            responseData
        }
    }

    /**
     * Reads the same table that insertRoads fills with the network road rows.
     */
    override suspend fun getRoads(): List<RoadEntryResponse> {
        return withContext(Dispatchers.IO) {
            roadDao.getRoads()
        }
    }


    // Helper extension to strip diacritics
    fun String.noDiacritics(): String{
        // NFD splits a precomposed letter into its base letter followed by combining marks; for
        // example, "é" becomes "e" plus a combining acute accent.
        val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
        // \p{Mn} matches nonspacing marks, so removing them leaves only the base letters.
        // Characters with no canonical decomposition pass through unchanged.
        return normalized.replace(Regex("\\p{Mn}+"), "")
    }
}
