/*
 * Holds one task's status, deadline, duration, route length, vehicle plate, worker contact and
 * note. Only the id and status are non-null, and the class is Serializable.
 */
package com.example.kpdarbuapskaita.data.db.entity

import java.io.Serializable

data class TaskEntry(
    val id: Long,
    val task_status: String,
    val must_solve_until: String?,
    val general_duration: Long?,
    val route_length: Double?,
    val main_vehicle_license_plate: String?,
    val responsible_worker_full_name: String?,
    val responsible_worker_phone_number: String?,
    val note: String?
) : Serializable
