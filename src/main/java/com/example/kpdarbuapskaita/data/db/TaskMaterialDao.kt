/*
 * Declares Room queries for the tasksMaterials table: a replacing bulk insert, reads of all rows
 * or of one task's rows, and the matching deletes. All of them are blocking calls that return
 * lists or nothing, with no LiveData.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.example.kpdarbuapskaita.data.db.entity.TaskMaterialEntry

@Dao
interface TaskMaterialDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tasksMaterials: List<TaskMaterialEntry>)

    @Query("select * from tasksMaterials")
    fun getTasksMaterialsList(): List<TaskMaterialEntry>

    @Query("select * from tasksMaterials where taskId = :taskId")
    fun getTaskMaterials(taskId: Long): List<TaskMaterialEntry>

    @Query("delete from tasksMaterials")
    fun deleteAllTasksMaterials()

    @Query("delete from tasksMaterials where taskId = :taskId")
    fun deleteTaskMaterials(taskId: Long)
}
