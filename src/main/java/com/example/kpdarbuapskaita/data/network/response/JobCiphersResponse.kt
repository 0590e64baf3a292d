/*
 * Wraps the list of job cipher entities that arrives under the ciphers key.
 */
package com.example.kpdarbuapskaita.data.network.response

import com.example.kpdarbuapskaita.data.db.entity.JobCipherEntry

data class JobCiphersResponse(
    val ciphers: List<JobCipherEntry>
)
