/*
 * Holds a new job for a task: road section and side, job cipher, completed quantity and an
 * optional note.
 */
package com.example.kpdarbuapskaita.data.network.request

data class CreateJobPost(
    val task_id: Long,
    val road_number: String,
    val road_start: Double,
    val road_end: Double,
    val road_side: String,
    val job_cipher: String,
    val job_completed_quantity: Double,
    val note: String?
)
