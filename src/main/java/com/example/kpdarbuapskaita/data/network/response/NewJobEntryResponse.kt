/*
 * Holds the server's id for a new job, matched by the job_id key.
 */
package com.example.kpdarbuapskaita.data.network.response

data class NewJobEntryResponse (
    val job_id: Long
)
