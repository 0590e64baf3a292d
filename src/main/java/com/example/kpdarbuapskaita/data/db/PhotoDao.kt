/*
 * Declares suspending Room access to PhotoEntity rows, each linking a photo uri to a jobId. It
 * supports a replacing bulk insert, fetching or deleting every photo of one job, and deleting a
 * single photo by uri.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.example.kpdarbuapskaita.data.db.entity.PhotoEntity

@Dao
interface PhotoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<PhotoEntity>)

    @Query("SELECT * FROM PhotoEntity WHERE jobId =:jobId")
    suspend fun getAllForJob(jobId: Long): List<PhotoEntity>

    @Query("DELETE FROM PhotoEntity WHERE jobId =:jobId")
    suspend fun deleteAllFor(jobId: Long)

    @Query("DELETE FROM PhotoEntity WHERE uri =:uri")
    suspend fun delete(uri: String)


}
