/*
 * Declares reading the stored DoneJobEntry items, which may be null, and a Context-taking call
 * that reports its outcome as a Response of Boolean.
 */
package com.example.kpdarbuapskaita.data.repository

import android.content.Context
import com.example.kpdarbuapskaita.data.db.entity.DoneJobEntry
import com.example.kpdarbuapskaita.internals.Response

interface OfflineDataRepository {
    suspend fun getOfflineDataList(): List<DoneJobEntry>?
    suspend fun doTheJob(context: Context): Response<Boolean>
}
