/*
 * Declares Room queries for the masteries table: a replacing bulk insert of MasteryEntry, the full
 * list, a lookup by numeric id whose declared result is non-null, and a full delete.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.annotation.Nullable
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.example.kpdarbuapskaita.data.db.entity.MasteryEntry

@Dao
interface MasteryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(masteryEntry: List<MasteryEntry>)

    @Nullable
    @Query("select * from masteries")
    fun getMasteriesList(): List<MasteryEntry>

    @Query("select * from masteries where id = :id")
    fun getMastery(id: Long): MasteryEntry

    @Query("delete from masteries")
    fun deleteAllMasteries()
}
