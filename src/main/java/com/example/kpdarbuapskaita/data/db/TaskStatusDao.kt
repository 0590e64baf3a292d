/*
 * Declares the Room operations on task_statuses, which TaskStatusDao_Impl implements. Inserts
 * replace conflicting rows, and the lookup by key returns a non-null entry, so a missing key makes
 * the implementation throw.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.kpdarbuapskaita.data.db.entity.TaskStatusEntry

@Dao
interface TaskStatusDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(taskStatusEntry: List<TaskStatusEntry>)

    @Query("select * from `task_statuses`")
    fun getTaskStatusesList(): List<TaskStatusEntry>

    @Query("select * from `task_statuses` where `key` = :key")
    fun getTaskStatus(key: String): TaskStatusEntry

    @Query("delete from `task_statuses`")
    fun deleteAllTaskStatuses()
}
