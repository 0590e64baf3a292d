/*
 * Links a worker's full name to a task id; either may be null.
 */
package com.example.kpdarbuapskaita.data.db.entity

data class TaskAdditionalWorkerEntry(
    val id: Long,
    val taskId: Long?,
    val full_name: String?
)
