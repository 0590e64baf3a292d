/*
 * Fetches locations for coordinates from the network and mirrors a successful result into the
 * local location table. Every outcome comes back as a Response rather than as an exception,
 * including being offline, a network failure or a thrown error. Callers therefore only need to
 * check success and message.
 */
package com.example.kpdarbuapskaita.data.repository

import android.content.Context
import com.example.kpdarbuapskaita.data.db.LocationDao
import com.example.kpdarbuapskaita.data.network.AppNetworkDataSource
import com.example.kpdarbuapskaita.data.network.response.LocationEntryResponse
import com.example.kpdarbuapskaita.internals.LogicHelper
import com.example.kpdarbuapskaita.internals.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationRepositoryImpl(
    private val locationDao: LocationDao,
    private val appNetworkDataSource: AppNetworkDataSource,
    private val context: Context
) : LocationRepository {

    override suspend fun getLocationListNew(latitude: Double, longitude: Double): Response<List<LocationEntryResponse>> {
        // Runs on the IO dispatcher, so the connectivity check, the network call and the database
        // writes stay off the caller's thread.
        return withContext(Dispatchers.IO) {
            try {
                val locationResponse = Response<List<LocationEntryResponse>>()
                val isOnline = LogicHelper.isOnline(context)
                // When offline, no network or database call is made and the cached locations stay
                // as they are.
                if (!isOnline) {
                    locationResponse.success = false
                    locationResponse.message = "Nėra interneto."
                    locationResponse.data = null
                    return@withContext locationResponse

                } else {
                    val networkResponse = appNetworkDataSource.getRoadNumberByCoordinatesNew(latitude, longitude)
                    when {
                        networkResponse.success -> {
                            // Replace cached locations with the fresh result
                            locationDao.deleteAllLocations()
                            // The success branch relies on data being present; if it were null,
                            // the !! would throw and the catch below would return a failure
                            // response.
                            locationDao.insert(networkResponse.data!!)
                            locationResponse.success = true
                            locationResponse.message = "Operacija atlikta."
                            locationResponse.data = networkResponse.data!!
                            return@withContext locationResponse
                        }
                        else -> {
                            locationResponse.success = false
                            // Passes the network layer's message through unchanged, so the caller
                            // sees its reason for the failure.
                            locationResponse.message = networkResponse.message
                            locationResponse.data = null
                            return@withContext locationResponse
                        }
                    }
                }

            } catch (e: Exception) {
                val errorResponse = Response<List<LocationEntryResponse>>()

                errorResponse.success = false
                // An exception without a message yields the text "null" here.
                errorResponse.message = e.message.toString()
                errorResponse.data = null

                return@withContext errorResponse
            }
        }
    }
}
