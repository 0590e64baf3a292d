package com.example.kpdarbuapskaita.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.example.kpdarbuapskaita.data.db.entity.JobOriginEntry

/**
 * DAO for job_origins; rows are looked up by their key.
 */
@Dao
interface JobOriginDao {
    /**
     * Rows with an existing primary key are replaced as a whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(jobOriginEntry: List<JobOriginEntry>)

    @Query("select * from job_origins")
    fun getJobOriginsList(): List<JobOriginEntry>

    /**
     * Non-null return: a key with no row throws instead of giving null.
     */
    @Query("select * from job_origins where `key` = :key")
    fun getJobOrigin(key: String): JobOriginEntry

    @Query("delete from job_origins")
    fun deleteAllJobOrigins()
}
