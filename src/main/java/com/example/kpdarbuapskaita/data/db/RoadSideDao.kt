/*
 * Declares blocking access to the road_sides table: bulk insert that replaces rows conflicting on
 * a key, read all rows, fetch one row by its text key, and clear the table.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.kpdarbuapskaita.data.db.entity.RoadSideEntry

@Dao
interface RoadSideDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(roadSideEntry: List<RoadSideEntry>)

    @Query("SELECT * FROM road_sides")
    fun getRoadSidesList() : List<RoadSideEntry>

    @Query("SELECT * FROM road_sides WHERE `key` = :key")
    fun getRoadSide(key: String) : RoadSideEntry

    @Query("DELETE FROM road_sides")
    fun deleteAllRoadSides()
}
