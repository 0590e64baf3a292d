package com.example.kpdarbuapskaita.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every field except id is nullable, and used_quantity alone is mutable so it can be changed after
 * loading.
 */
@Entity(tableName = "jobsMaterials")
data class JobMaterialEntry(

    @PrimaryKey
    val id: Long,
    val jobId: Long?,
    val title: String?,
    val unit: String?,
    val quantity: Double?,
    var used_quantity: Double?

)
