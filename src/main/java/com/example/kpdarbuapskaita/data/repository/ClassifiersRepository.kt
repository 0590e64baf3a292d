/*
 * Declares the contract for classifier data. The three insert methods take a Context and report
 * their outcome through a Response wrapper with success, message and data. The list getters return
 * plain lists, and the single lookups find one entry by numeric id or string key.
 */
package com.example.kpdarbuapskaita.data.repository

import android.content.Context
import com.example.kpdarbuapskaita.data.db.entity.JobCipherEntry
import com.example.kpdarbuapskaita.data.db.entity.JobOriginEntry
import com.example.kpdarbuapskaita.data.db.entity.JobStatusEntry
import com.example.kpdarbuapskaita.data.db.entity.MasteryEntry
import com.example.kpdarbuapskaita.data.db.entity.ReasonEntry
import com.example.kpdarbuapskaita.data.db.entity.RoadSideEntry
import com.example.kpdarbuapskaita.data.db.entity.TaskStatusEntry
import com.example.kpdarbuapskaita.data.network.response.ClassifiersResponse
import com.example.kpdarbuapskaita.data.network.response.RoadEntryResponse
import com.example.kpdarbuapskaita.internals.Response

interface ClassifiersRepository {

    /**
     * Returns the whole ClassifiersResponse in its Response, while job ciphers and roads have
     * their own insert methods below.
     */
    suspend fun insertClassifiers(context: Context): Response<ClassifiersResponse>
    suspend fun insertJobCiphers(context: Context): Response<List<JobCipherEntry>>
    suspend fun insertRoads(context: Context): Response<List<RoadEntryResponse>>

    suspend fun getJobCiphers(): List<JobCipherEntry>
    suspend fun getReasons(): List<ReasonEntry>
    suspend fun getTaskStatuses(): List<TaskStatusEntry>
    suspend fun getJobStatuses(): List<JobStatusEntry>
    suspend fun getJobOrigins(): List<JobOriginEntry>
    suspend fun getMasteries(): List<MasteryEntry>
    suspend fun getRoadSides(): List<RoadSideEntry>
    suspend fun getRoads(): List<RoadEntryResponse>

    /**
     * Reasons and masteries are looked up by Long id and the other classifiers by String key; each
     * lookup is declared to return a non-null entry.
     */
    suspend fun getReason(id: Long): ReasonEntry
    suspend fun getMastery(id: Long): MasteryEntry
    suspend fun getJobStatus(key: String): JobStatusEntry
    suspend fun getJobOrigin(key: String): JobOriginEntry
    suspend fun getTaskStatus(key: String): TaskStatusEntry
    suspend fun getRoadSide(key: String): RoadSideEntry
}
