/*
 * Declares blocking access to the tasksAdditionalVehicles table, whose rows carry a task id and a
 * license plate: bulk insert with replace, reads of all rows or of one task's rows, and deletes of
 * all rows or of one task's rows.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.kpdarbuapskaita.data.db.entity.TaskAdditionalVehicleEntry

@Dao
interface TaskAdditionalVehicleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(taskAdditionalVehicleEntry: List<TaskAdditionalVehicleEntry>)

    @Query("SELECT * FROM tasksAdditionalVehicles")
    fun getTaskAdditionalVehiclesList() : List<TaskAdditionalVehicleEntry>

    /**
     * Rows with a NULL taskId never match this equality.
     */
    @Query("SELECT * FROM tasksAdditionalVehicles WHERE taskId = :taskId")
    fun getTaskAdditionalVehicles(taskId: Long) : List<TaskAdditionalVehicleEntry>

    @Query("DELETE FROM tasksAdditionalVehicles")
    fun deleteAllTasksAdditionalVehicles()

    @Query("DELETE FROM tasksAdditionalVehicles where taskId = :taskId")
    fun deleteTaskAdditionalVehicles(taskId: Long)
}
