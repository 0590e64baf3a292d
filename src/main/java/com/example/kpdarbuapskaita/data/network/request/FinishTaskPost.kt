/*
 * Finishes a task with its finish time as text, plus an optional reason id and comment.
 */
package com.example.kpdarbuapskaita.data.network.request

data class FinishTaskPost(
    val reason_id: Long?,
    val comment: String?,
    val finished_at: String
)
