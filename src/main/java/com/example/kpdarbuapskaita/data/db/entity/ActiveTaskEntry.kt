/*
 * Room table activeTask, one row per caller-assigned id, with start and stop times stored as
 * nullable strings.
 */
package com.example.kpdarbuapskaita.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "activeTask")
data class ActiveTaskEntry(

    @PrimaryKey
    val id: Long,
    val started_at: String?,
    val stopped_at: String?

) : Serializable
