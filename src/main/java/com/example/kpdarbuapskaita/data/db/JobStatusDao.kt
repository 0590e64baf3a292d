/*
 * Declares Room queries for the job_statuses table: a replacing bulk insert of JobStatusEntry,
 * reading all rows or one row by key, and clearing the table.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.annotation.Nullable
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.example.kpdarbuapskaita.data.db.entity.JobStatusEntry

@Dao
interface JobStatusDao {
 @Insert(onConflict = OnConflictStrategy.REPLACE)
 fun insert(jobStatusEntry: List<JobStatusEntry>)

 @Nullable
 @Query("select * from job_statuses")
 fun getJobStatusesList(): List<JobStatusEntry>

 /**
  * The return type is non-null, so a key with no row cannot yield null.
  */
 @Query("select * from job_statuses where `key` = :key")
 fun getJobStatus(key: String): JobStatusEntry

 @Query("delete from job_statuses")
 fun deleteAllJobStatuses()
}
