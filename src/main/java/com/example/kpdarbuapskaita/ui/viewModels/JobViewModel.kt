/*
 * Holds one job's state for its screen: the job and task ids set by the caller, the job's
 * materials, and its photo list. Photos live in a MutableStateFlow that screens observe through
 * photosStateFlow. loadPhotos fills it from PhotoDao, and new shots and picks are copied by
 * PhotoRepository and then appended. A delete removes the Uri from the flow, its DAO row and its
 * file. finishJob sends the current list along with the job.
 */
package com.example.kpdarbuapskaita.ui.viewModels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.example.kpdarbuapskaita.data.db.PhotoDao
import com.example.kpdarbuapskaita.data.network.request.FinishJobPost
import com.example.kpdarbuapskaita.data.network.request.RoadSectionCoordinatesGet
import com.example.kpdarbuapskaita.data.repository.JobRepository
import com.example.kpdarbuapskaita.data.repository.PhotoRepository
import com.example.kpdarbuapskaita.internals.lazyDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * One job on the job screen: its materials and its photos, which are saved with the job.
 */
class JobViewModel(
    private val jobRepository: JobRepository,
    private val context: Context,
    private val photoDao: PhotoDao,
    private val photoRepository: PhotoRepository
) : ViewModel() {
    /**
     * Stays -1 until the screen sets it. materials and finishJob read jobId when their code runs,
     * so it must be set before then.
     */
    var jobId: Long = -1L
    var taskId: Long = -1L

    /**
     * A null from the repository becomes an empty list.
     */
    val materials by lazyDeferred { jobRepository.getJobMaterials(jobId) ?: emptyList() }

    private val photos = MutableStateFlow<List<Uri>>(emptyList())
    val photosStateFlow: StateFlow<List<Uri>> = photos

    /**
     * Replaces the whole list with the stored URIs rather than merging them.
     */
    fun loadPhotos(jobId: Long) = viewModelScope.launch(Dispatchers.IO) {
        photos.value = photoDao.getAllForJob(jobId).map { Uri.parse(it.uri) }
    }

    fun onPhotoTaken(uri: Uri) = onPhotosSelected(listOf(uri))

    fun onPhotosSelected(uris: List<Uri>) = viewModelScope.launch {
        // Copies run one by one. If one throws, none of this batch is added, because the flow is
        // only assigned after all succeed.
        val saved = uris.map { photoRepository.savePhoto(it) }
        // For example, [a] plus saved [b, c] gives [a, b, c].
        photos.value = photos.value + saved
    }

    fun onDeletePhotoClick(uri: Uri) = viewModelScope.launch(Dispatchers.IO) {
        // minus drops only the first equal Uri.
        photos.value = photos.value - uri
        photoDao.delete(uri.toString())
        photoRepository.deletePhoto(uri)
    }

    /**
     * Sends the photo list as it stands at call time.
     */
    suspend fun finishJob(finishJobPost: FinishJobPost) = jobRepository.finishJob(jobId, finishJobPost, photos.value)

    suspend fun getJobCoordinates(roadSectionCoordinatesGet: RoadSectionCoordinatesGet) =
        jobRepository.getJobCoordinates(roadSectionCoordinatesGet)
}

class JobViewModelFactory(
    private val jobRepository: JobRepository,
    private val context: Context,
    private val photoDao: PhotoDao,
    private val photoRepository: PhotoRepository
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = JobViewModel(jobRepository, context, photoDao, photoRepository) as T
}
