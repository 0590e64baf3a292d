/*
 * Serializable record of one job's used material, with an optional quantity.
 */
package com.example.kpdarbuapskaita.data.db.entity

import java.io.Serializable

data class UsedMaterialEntry(
    val id: Long,
    val jobId: Long,
    val quantity: Double?,
) : Serializable
