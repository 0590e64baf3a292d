/*
 * Links a license plate to a task id; either may be null.
 */
package com.example.kpdarbuapskaita.data.db.entity

data class TaskAdditionalVehicleEntry(
    val id: Long,
    val taskId: Long?,
    val license_plate: String?
)
