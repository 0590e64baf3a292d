/*
 * Declares Room queries over the jobs table: a bulk insert that replaces rows on a key clash, list
 * and single-row reads, deletes per task or for the whole table, and a status update. getTaskJobs
 * returns LiveData so observers see changes to a task's jobs. The DISTINCT queries drop NULL
 * values, so they return only the origins or road numbers that are actually set.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.example.kpdarbuapskaita.data.db.entity.JobEntry

@Dao
interface JobDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(jobEntry: List<JobEntry>)

    @Query("select * from jobs")
    fun getJobsList(): List<JobEntry>

    @Query("select * from jobs where taskId = :taskId")
    fun getTaskJobs(taskId: Long): LiveData<List<JobEntry>>

    /**
     * The return type is non-null, so an id with no matching row throws rather than returning
     * null.
     */
    @Query("select * from jobs where id = :id")
    fun getJob(id: Long): JobEntry

    @Query("delete from jobs where taskId = :taskId")
    fun deleteTaskJobs(taskId: Long)

    @Query("delete from jobs")
    fun deleteAllJobs()

    /**
     * Sets status, completed quantity, note and done flag together for one job. Returns the count
     * of updated rows, which is 0 when no job has that id.
     */
    @Query("UPDATE jobs SET status = :status, job_completed_quantity = :completed_quantity, note = :note, isDone = :isDone WHERE id = :job_id")
    fun updateJobStatus(job_id: Long, status: String, completed_quantity: Double, note: String?, isDone: Boolean): Int

    @Query("SELECT DISTINCT origin FROM jobs WHERE taskId = :taskId AND origin IS NOT NULL")
    fun getTaskOrigins(taskId: Long): List<String>

    @Query("SELECT DISTINCT road_number FROM jobs WHERE taskId = :taskId AND road_number IS NOT NULL")
    fun getTaskRoutes(taskId: Long): List<String>
}
