/*
 * Declares a single suspend call that returns the locations for a latitude and longitude pair,
 * wrapped in Response.
 */
package com.example.kpdarbuapskaita.data.repository

import com.example.kpdarbuapskaita.data.network.response.LocationEntryResponse
import com.example.kpdarbuapskaita.internals.Response

interface LocationRepository {

    suspend fun getLocationListNew(latitude: Double, longitude: Double): Response<List<LocationEntryResponse>>

}
