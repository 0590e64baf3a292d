package com.example.kpdarbuapskaita.data.repository

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import com.example.kpdarbuapskaita.ui.jobs.job.mediaFilesDir
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The job photos' files: each camera shot or gallery pick is copied into the media folder under a
 * name of its own, so it stays readable until the job is sent.
 */
class PhotoRepository(private val context: Context) {

    /**
     * Runs on the IO dispatcher. The random UUID name keeps copies of the same source apart. The
     * !! throws if the source cannot be opened.
     */
    suspend fun savePhoto(source: Uri): Uri = withContext(Dispatchers.IO) {
        val target = File(context.mediaFilesDir(), "${UUID.randomUUID()}.jpg")
        context.contentResolver.openInputStream(source)!!.use { input ->
            target.outputStream().use { input.copyTo(it) }
        }
        Uri.fromFile(target)
    }

    fun deletePhoto(uri: Uri) {
        // toFile accepts only file-scheme URIs, such as those savePhoto returns.
        uri.toFile().delete()
    }
}
