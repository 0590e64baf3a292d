/*
 * Models one task as it arrives in a network response. Only the id and status are required, and
 * every other field may be null. Materials, extra workers and extra vehicles reuse the database
 * entity types directly, while jobs nest as JobResponse objects.
 */
package com.example.kpdarbuapskaita.data.network.response.task

import com.example.kpdarbuapskaita.data.db.entity.TaskAdditionalVehicleEntry
import com.example.kpdarbuapskaita.data.db.entity.TaskAdditionalWorkerEntry
import com.example.kpdarbuapskaita.data.db.entity.TaskMaterialEntry

data class TaskResponse(
        val id: Long,
        val task_status: String,
        val must_solve_until: String?,
        val general_duration: Long?,
        val route_length: Double?,
        val main_vehicle_license_plate: String?,
        val responsible_worker_full_name: String?,
        val responsible_worker_phone_number: String?,
        val note: String?,
        val materials: List<TaskMaterialEntry>?,
        val additional_workers: List<TaskAdditionalWorkerEntry>?,
        val additional_vehicles: List<TaskAdditionalVehicleEntry>?,
        val jobs: List<JobResponse>?,
)
