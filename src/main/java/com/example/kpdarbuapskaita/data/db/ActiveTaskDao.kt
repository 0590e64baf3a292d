/*
 * Declares the Room queries on the activeTasks table: insert or replace a row, read one, delete
 * all rows or one by id, and set a row's start or stop time string.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.example.kpdarbuapskaita.data.db.entity.ActiveTaskEntry

@Dao
interface ActiveTaskDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(activeTaskEntry: ActiveTaskEntry)

    /**
     * An empty table gives null, and with several rows only the first row read is returned.
     */
    @Query("select * from activeTasks")
    fun getActiveTask(): ActiveTaskEntry?

    @Query("delete from activeTasks")
    fun deleteAllActiveTasks()

    @Query("delete from activeTasks where id = :id")
    fun deleteActiveTask( id : Long )

    @Query("update activeTasks set started_at = :started_at where id = :task_id")
    fun updateTaskStartTime( task_id : Long, started_at : String)

    @Query("update activeTasks set stopped_at = :stopped_at where id = :task_id")
    fun updateTaskStopTime( task_id : Long, stopped_at : String)
}
