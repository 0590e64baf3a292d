/*
 * Declares blocking access to the roads table, which stores network response objects directly as
 * rows: bulk insert with replace on key conflicts, read all rows, clear all.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.kpdarbuapskaita.data.network.response.RoadEntryResponse

@Dao
interface RoadDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRoads(roadEntry: List<RoadEntryResponse>)

    @Query("SELECT * FROM roads")
    fun getRoads() : List<RoadEntryResponse>

    @Query("DELETE FROM roads")
    fun deleteAllRoads()
}
