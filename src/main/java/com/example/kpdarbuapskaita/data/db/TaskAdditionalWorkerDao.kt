/*
 * Declares blocking access to the tasksAdditionalWorkers table, in the same shape as the vehicle
 * DAO: bulk insert with replace, reads of all rows or by task, and deletes of all rows or by task.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.kpdarbuapskaita.data.db.entity.TaskAdditionalWorkerEntry

@Dao
interface TaskAdditionalWorkerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(taskAdditionalWorkerEntry: List<TaskAdditionalWorkerEntry>)

    @Query("SELECT * FROM tasksAdditionalWorkers")
    fun getTaskAdditionalWorkersList() : List<TaskAdditionalWorkerEntry>

    @Query("SELECT * FROM tasksAdditionalWorkers WHERE taskId = :taskId")
    fun getTaskAdditionalWorkers(taskId: Long) : List<TaskAdditionalWorkerEntry>

    @Query("DELETE FROM tasksAdditionalWorkers")
    fun deleteAllTasksAdditionalWorkers()

    /**
     * Removes only rows whose taskId equals the argument.
     */
    @Query("DELETE FROM tasksAdditionalWorkers where taskId = :taskId")
    fun deleteTaskAdditionalWorkers(taskId: Long)
}
