/*
 * Room table jobsStatuses that pairs each unique string key with a title.
 */
package com.example.kpdarbuapskaita.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "jobsStatuses")
data class JobStatusEntry(

    @PrimaryKey
    val key: String,
    val title: String

)
