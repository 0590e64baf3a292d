/*
 * Declares the Room queries for the tasks table; Room supplies the SQL execution, and inserts
 * replace rows that clash on a key.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.example.kpdarbuapskaita.data.db.entity.TaskEntry

@Dao
interface TaskDao {
    // Tasks that have at least one job not coming from a patrol inspection, excluding tasks in progress
    @Query("select distinct tasks.* from tasks join (select taskId from jobs where origin  <> 'patrol_inspection') j on tasks.id = j.taskId where tasks.task_status <> 'in_progress' order by tasks.must_solve_until, tasks.id")
    fun getTaskList() : List<TaskEntry>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tasks: List<TaskEntry>)

    /**
     * The LiveData runs this query again whenever the tasks table changes, and holds null while no
     * task has this id.
     */
    @Query("select * from tasks where id = :id")
    fun getTask(id: Long): LiveData<TaskEntry>

    @Query("delete from tasks")
    fun deleteAllTasks()

    @Query("delete from 'tasks' where id = :taskId")
    fun deleteTask(taskId: Long)
}
