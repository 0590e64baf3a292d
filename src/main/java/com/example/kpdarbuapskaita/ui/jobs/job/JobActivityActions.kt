/*
 * Holds actions for JobActivity. openMap fetches the road section's coordinates through the job
 * view model and starts a geo: intent. saveJob and updatePhotos forward to the activity and the
 * photo adapter.
 */
package com.example.kpdarbuapskaita.ui.jobs.job

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.example.kpdarbuapskaita.data.network.request.RoadSectionCoordinatesGet

/**
 * Opens a map app on the job's road section: centred on its start, with its end marked.
 */
suspend fun openMap(activity: JobActivity) {
    val job = activity.jobItem
    val response = activity.jobViewModel.getJobCoordinates(
        RoadSectionCoordinatesGet(job.road_number ?: "", job.road_from ?: 0.0, job.road_to ?: 0.0, job.road_side ?: "")
    )
    val section = response.data
    // On failure, or when no data comes back, the message is shown and no map opens.
    if (!response.success || section == null) {
        Toast.makeText(activity, response.message, Toast.LENGTH_SHORT).show()
        return
    }
    // For example, start 54.0,25.0 and end 54.1,25.1 for road A1 from 1.0 to 2.0 give
    // geo:54.0,25.0?q=54.1,25.1(A1%201.0%20-%202.0).
    val uri = Uri.parse(
        "geo:${section.start_latitude},${section.start_longitude}" +
            "?q=${section.end_latitude},${section.end_longitude}(${Uri.encode("${job.road_number} ${job.road_from} - ${job.road_to}")})"
    )
    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
}

fun saveJob(activity: JobActivity) = activity.finishJob()

fun updatePhotos(adapter: ImageGridAdapter, photos: List<Uri>) = adapter.submitList(photos)
