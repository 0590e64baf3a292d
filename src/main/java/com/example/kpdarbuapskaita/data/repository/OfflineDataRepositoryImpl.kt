/*
 * Sends jobs that were finished while offline to the server, then clears them from local storage.
 * doTheJob works through the queued done jobs in order. For each job it gathers the used materials
 * and the locally stored photos, uploads the photos and posts the finish request. Only after both
 * succeed does it delete the job, its materials and its local photos and record the server photo
 * paths in their place. The first failure stops the run and leaves that job and every later one
 * queued, so running it again resumes the work, while getOfflineDataList reads the same queue
 * without changing it.
 */
package com.example.kpdarbuapskaita.data.repository

import android.content.Context
import android.net.Uri
import com.example.kpdarbuapskaita.data.db.DoneJobDao
import com.example.kpdarbuapskaita.data.db.PhotoDao
import com.example.kpdarbuapskaita.data.db.UsedMaterialDao
import com.example.kpdarbuapskaita.data.db.entity.DoneJobEntry
import com.example.kpdarbuapskaita.data.db.entity.PhotoEntity
import com.example.kpdarbuapskaita.data.network.AppNetworkDataSource
import com.example.kpdarbuapskaita.data.network.request.FinishJobMaterialPost
import com.example.kpdarbuapskaita.data.network.request.FinishJobPost
import com.example.kpdarbuapskaita.internals.LogicHelper
import com.example.kpdarbuapskaita.internals.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OfflineDataRepositoryImpl(
    private val usedMaterialDao: UsedMaterialDao,
    private val doneJobDao: DoneJobDao,
    private val appNetworkDataSource: AppNetworkDataSource,
    private val photoDao: PhotoDao,
    private val photoRepository: PhotoRepository
) : OfflineDataRepository {
    /**
     * All work runs on the IO dispatcher, and any exception is turned into a failed Response
     * instead of being thrown to the caller.
     */
    override suspend fun doTheJob(context: Context): Response<Boolean> = withContext(Dispatchers.IO) {
        try {
            val response = Response<Boolean>()
            val doneJobs = doneJobDao.getDoneJobsList()

            // With an empty queue the ping is skipped and the method falls straight through to
            // report success with data true.
            if (doneJobs.isNotEmpty() && !LogicHelper.pingWebServer()) {
                response.success = false
                response.message = "Nepavyko pasiekti serverio"
                response.data = false
                return@withContext response
            }

            for (doneJob in doneJobs) {
                val usedMaterials = usedMaterialDao.getJobUsedMaterials(doneJob.id)

                val usedMaterialsPayload = mutableListOf<FinishJobMaterialPost>()
                for (usedMaterial in usedMaterials) {
                    // Each material is sent as its id and quantity; a null quantity throws here
                    // and the run ends in the catch below.
                    usedMaterialsPayload.add(
                        FinishJobMaterialPost(
                            usedMaterial.id,
                            usedMaterial.quantity!!
                        )
                    )
                }

                // Only photos stored locally still need uploading
                val photos = photoDao.getAllForJob(doneJob.id)
                // The test is a substring match on the stored uri string, so a uri containing
                // "file" anywhere counts as local.
                val filePhotos = photos.filter { it.uri.contains("file") }
                val localPhotoUris = filePhotos.map { it.uri }

                val uploadResponse =
                    appNetworkDataSource.uploadPhotos(
                        doneJob.id,
                        localPhotoUris
                    )

                // A failed upload has no data either; the job and its photos stay queued for the
                // next run. Without photos there is nothing to upload, and the empty request fails.
                if (localPhotoUris.isNotEmpty() && uploadResponse.data == null) {
                    response.success = false
                    response.message = uploadResponse.message
                    response.data = false
                    return@withContext response
                }

                val finishJobPost = FinishJobPost(
                    doneJob.is_completed,
                    doneJob.job_completed_quantity,
                    doneJob.note,
                    usedMaterialsPayload
                )

                // Posted only after the upload check, so the server marks a job finished only once
                // its local photos have gone through.
                val doFinishResponse = appNetworkDataSource.postFinishJob(doneJob.id, finishJobPost)

                if (!doFinishResponse.success) {
                    response.success = false
                    response.message = doFinishResponse.message
                    response.data = false
                    // The job stays queued, so a refused send is tried again on the next run.
                    return@withContext response
                }

                // Local rows are removed only after the server accepted the job, so if the run
                // stops before this point the job is sent again next time.
                doneJobDao.deleteDoneJob(doneJob.id)
                usedMaterialDao.deleteJobUsedMaterials(doneJob.id)
                for (photo in filePhotos) {
                    val uri = Uri.parse(photo.uri)
                    // Only file-scheme uris have their file deleted through the photo repository;
                    // every filtered photo's row is removed from the table either way.
                    if (uri.scheme == "file") {
                        photoRepository.deletePhoto(uri)
                    }
                    photoDao.delete(photo.uri)
                }
                // Replace the local photos with the ones stored on the server
                val photoEntities = uploadResponse.data?.map { PhotoEntity.fromBackend(it.path, doneJob.id) } ?: emptyList()
                // When the upload returned no data the list is empty, so no server photos are
                // recorded for this job.
                photoDao.insertAll(photoEntities)
            }

            response.success = true
            response.message = "Operacija atlikta."
            response.data = true

            response
        }
        catch (e: Exception) {
            val response = Response<Boolean>()
            response.success = false
            // A null exception message becomes the text "null" here.
            response.message = e.message.toString()
            response.data = false
            response
        }
    }

    override suspend fun getOfflineDataList(): List<DoneJobEntry> = withContext(Dispatchers.IO) {
        doneJobDao.getDoneJobsList()
    }
}
