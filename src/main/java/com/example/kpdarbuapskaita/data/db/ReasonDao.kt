/*
 * Declares blocking access to the reasons table: a bulk insert that replaces rows conflicting on a
 * key, reads of all rows or of one by id, and a full clear.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.kpdarbuapskaita.data.db.entity.ReasonEntry

@Dao
interface ReasonDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(reasonEntry: List<ReasonEntry>)

    @Query("SELECT * FROM reasons")
    fun getReasonsList() : List<ReasonEntry>

    @Query("SELECT * FROM reasons WHERE id = :id")
    fun getReason(id: Long) : ReasonEntry

    @Query("DELETE FROM reasons")
    fun deleteAllReasons()
}
