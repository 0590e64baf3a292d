package com.example.kpdarbuapskaita.data.repository

import com.example.kpdarbuapskaita.data.network.response.AuthEntryResponse
import com.example.kpdarbuapskaita.internals.Response

/**
 * Logs the worker in by tab number.
 */
interface UserRepository {
    /**
     * tabNr is sent as given; the result wraps the server's auth response.
     */
    suspend fun getAuthKeyNew(tabNr: String): Response<AuthEntryResponse>
}
