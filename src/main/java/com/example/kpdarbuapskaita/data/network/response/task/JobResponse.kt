/*
 * Holds one job as received over the network: road location, job details, status and deadline,
 * with its materials and photos.
 */
package com.example.kpdarbuapskaita.data.network.response.task

import com.example.kpdarbuapskaita.data.db.entity.JobMaterialEntry

/**
 * Only id is non-null; materials reuse the database entry type JobMaterialEntry directly.
 */
data class JobResponse(
    val id: Long,
    val road_number: String?,
    val road_from: Double?,
    val road_to: Double?,
    val road_side: String?,
    val road_name: String?,
    val job_cipher: String?,
    val job_name: String?,
    val job_unit: String?,
    val job_quantity: Double?,
    val job_closed_at: String?,
    val note: String?,
    val status: String?,
    val origin: String?,
    val is_critical: Boolean?,
    val must_solve_until: String?,
    val materials: List<JobMaterialEntry>?,
    val photos: List<PhotoResponse>?,
)
