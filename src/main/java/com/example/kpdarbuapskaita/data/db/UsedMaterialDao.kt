/*
 * Declares the Room operations on usedMaterials, which UsedMaterialDao_Impl implements. Rows can
 * be read all together, by id or by jobId, and deleted either all at once or for one jobId.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.kpdarbuapskaita.data.db.entity.UsedMaterialEntry

@Dao
interface UsedMaterialDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(usedMaterialEntry: List<UsedMaterialEntry>)


    @Query("select * from `usedMaterials`")
    fun getUsedMaterialsList(): List<UsedMaterialEntry>

    /**
     * The return type is non-null, so the implementation throws when no row has this id.
     */
    @Query("select * from `usedMaterials` where `id` = :id")
    fun getUsedMaterial(id: Long): UsedMaterialEntry

    @Query("select * from `usedMaterials` where `jobId` = :jobId")
    fun getJobUsedMaterials(jobId: Long): List<UsedMaterialEntry>

    @Query("delete from `usedMaterials`")
    fun deleteAllUsedMaterials()
    @Query("delete from `usedMaterials` where jobId = :jobId")
    fun deleteJobUsedMaterials(jobId: Long)
}
