/*
 * Declares Room queries over jobsMaterials: a bulk insert that replaces rows on a key clash, reads
 * of all materials or of one job's materials, and deletes. deleteTaskJobsMaterials finds a task's
 * materials by joining to jobs. It must therefore run before that task's jobs are deleted,
 * otherwise the join matches nothing and the materials stay.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.example.kpdarbuapskaita.data.db.entity.JobMaterialEntry

@Dao
interface JobMaterialDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<JobMaterialEntry>)

    @Query("select * from `jobsMaterials`")
    fun getJobsMaterialsList(): List<JobMaterialEntry>

    @Query("select * from `jobsMaterials` where `jobId` = :jobId")
    fun getJobMaterials(jobId: Long) : List<JobMaterialEntry>

    @Query("delete from `jobsMaterials`")
    fun deleteAllJobsMaterials()

    @Query("delete from `jobsMaterials` where `id` in (select `jobsMaterials`.`id` from `jobsMaterials` join `jobs` on `jobs`.`id` = `jobsMaterials`.`jobId` where `jobs`.`taskId` = :taskId) ")
    fun deleteTaskJobsMaterials(taskId: Long)

    /**
     * Returns the count of changed rows, so 0 tells the caller that no material has that id.
     */
    @Query("Update `jobsMaterials` set `used_quantity` = :quantity where id = :id")
    fun updateUsedQuantity(id: Long, quantity: Double): Int
}
