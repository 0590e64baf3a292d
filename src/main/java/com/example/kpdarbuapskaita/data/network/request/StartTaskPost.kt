/*
 * Carries only the task's start time, held as a string.
 */
package com.example.kpdarbuapskaita.data.network.request

data class StartTaskPost(
    val started_at: String
)
