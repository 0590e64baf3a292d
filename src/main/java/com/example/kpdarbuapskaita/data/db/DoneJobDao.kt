/*
 * Declares the Room queries on the doneJobs table: insert with replace on conflict, read all rows
 * or one by id, and delete all rows or one.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.example.kpdarbuapskaita.data.db.entity.DoneJobEntry

@Dao
interface DoneJobDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(doneJobEntry: DoneJobEntry )

    @Query("select * from doneJobs")
    fun getDoneJobsList(): List<DoneJobEntry>

    /**
     * Throws when no row has this id, because the return type is non-null.
     */
    @Query("select * from doneJobs where id = :id")
    fun getDoneJob( id : Long ): DoneJobEntry

    @Query("delete from doneJobs")
    fun deleteAllDoneJobs()

    @Query("delete from doneJobs where id = :jobId")
    fun deleteDoneJob( jobId: Long )
}
