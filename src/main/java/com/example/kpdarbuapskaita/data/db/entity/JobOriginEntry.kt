/*
 * Room table jobsOrigins holding one title for each unique string key.
 */
package com.example.kpdarbuapskaita.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "jobsOrigins")
data class JobOriginEntry(

    @PrimaryKey
    val key: String,
    val title: String

)
