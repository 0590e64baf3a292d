package com.example.kpdarbuapskaita.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.example.kpdarbuapskaita.data.db.entity.JobCipherEntry

/**
 * Ciphers are looked up by their cipher text, not by id.
 */
@Dao
interface JobCipherDao {

    /**
     * Inserts the whole list; rows with conflicting keys are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(jobCipherEntry: List<JobCipherEntry>)

    /**
     * Only the ciphers shown for unplanned jobs, the ones a new job is created with.
     */
    @Query("select * from job_ciphers where show_for_unplanned = 1")
    fun getJobCiphersList(): List<JobCipherEntry>

    /**
     * Non-null return type, so a cipher that is not stored makes this call throw.
     */
    @Query("select * from job_ciphers where cipher = :cipher")
    fun getJobCipher( cipher: String ): JobCipherEntry

    /**
     * Clears the whole table.
     */
    @Query("delete from job_ciphers")
    fun deleteAllJobCiphers()
}
