package com.example.kpdarbuapskaita.ui.jobs.job

import android.content.Context
import java.io.File

/**
 * Returns the media folder under the app's private files directory, creating it on first use.
 */
fun Context.mediaFilesDir() : File {
    // The leading slash is harmless: File joins the child onto filesDir rather than treating it as
    // an absolute path.
    val mediaFilesDir = File(filesDir, "/media")
    if (!mediaFilesDir.exists()) {
        mediaFilesDir.mkdirs()
    }

    return mediaFilesDir
}
