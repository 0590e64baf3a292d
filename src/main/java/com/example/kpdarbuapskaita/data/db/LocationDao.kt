/*
 * Declares Room access to the locations table, whose rows are stored directly as
 * LocationEntryResponse objects. It offers a replacing bulk insert, the full table either as
 * observable LiveData or as a plain list, and a full delete.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.annotation.Nullable
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.example.kpdarbuapskaita.data.network.response.LocationEntryResponse

@Dao
interface LocationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(locationEntry: List<LocationEntryResponse>)

    @Nullable
    @Query("select * from locations")
    fun getLocationList(): LiveData<List<LocationEntryResponse>>

    @Nullable
    @Query("select * from locations")
    fun getLocationListNew(): List<LocationEntryResponse>



    @Query("delete from locations")
    fun deleteAllLocations()


}
