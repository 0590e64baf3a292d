/*
 * Reports a finished job: a completion flag, the completed quantity, an optional note and the
 * materials used.
 */
package com.example.kpdarbuapskaita.data.network.request

data class FinishJobPost(
    val is_completed: Boolean,
    val job_completed_quantity: Double,
    val note: String?,
    val used_materials: List<FinishJobMaterialPost>
)
