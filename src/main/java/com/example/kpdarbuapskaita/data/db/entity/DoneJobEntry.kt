/*
 * Room table doneJobs keyed by a caller-assigned id, holding a completion flag, the completed
 * quantity and an optional note.
 */
package com.example.kpdarbuapskaita.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "doneJobs")
data class DoneJobEntry(

    @PrimaryKey
    val id: Long,
    val is_completed: Boolean,
    val job_completed_quantity: Double,
    val note: String?

) : Serializable
