package com.example.kpdarbuapskaita.data.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.example.kpdarbuapskaita.data.db.LocationDao
import com.example.kpdarbuapskaita.data.network.AppNetworkDataSource
import com.example.kpdarbuapskaita.data.network.response.LocationEntryResponse
import com.example.kpdarbuapskaita.internals.LogicHelper
import com.example.kpdarbuapskaita.internals.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Caches the nearest road locations in LocationDao and reports the outcome through Response.
 */
class LocationRepositoryImpl(
    private val locationDao: LocationDao,
    private val appNetworkDataSource: AppNetworkDataSource,
    private val context: Context
) : LocationRepository {

    override suspend fun getLocationListNew(latitude: Double, longitude: Double): Response<List<LocationEntryResponse>> {
        // All network and database work runs on the IO dispatcher, so this function can be called
        // from the main thread.
        return withContext(Dispatchers.IO) {
            try {
                val padawansResponse = Response<List<LocationEntryResponse>>()
                val isOnline = LogicHelper.isOnline(context)
                // An offline device returns failure without touching the cached locations, so
                // earlier results stay in the database.
                if (!isOnline) {
                    padawansResponse.success = false
                    padawansResponse.message = "Nėra interneto."
                    padawansResponse.data = null
                    return@withContext padawansResponse

                } else {
                    val masterResponse = appNetworkDataSource.getRoadNumberByCoordinatesNew(latitude, longitude)
                    when {
                        masterResponse.success -> {
                            // Replace cached locations with the fresh result
                            locationDao.deleteAllLocations()
                            // The cache is cleared before the insert, so if the insert throws, the
                            // catch below reports failure and the cache is left empty rather than
                            // stale.
                            locationDao.insert(masterResponse.data!!)
                            padawansResponse.success = true
                            padawansResponse.message = "Operacija atlikta."
                            // The data is non-null here by the same assumption as the insert; if
                            // it were null, the insert would already have thrown into the catch.
                            padawansResponse.data = masterResponse.data!!
                            return@withContext padawansResponse
                        }
                        else -> {
                            // The network layer's message is passed through unchanged, and the
                            // cache is not cleared on a failed fetch.
                            padawansResponse.success = false
                            padawansResponse.message = masterResponse.message
                            padawansResponse.data = null
                            return@withContext padawansResponse
                        }
                    }
                }

            } catch (e: Exception) {
                val emergencyNet: MutableLiveData<List<LocationEntryResponse>> = MutableLiveData()
                val responderResponse = Response<List<LocationEntryResponse>>()

                responderResponse.success = false
                responderResponse.message = e.message.toString()
                responderResponse.data = null

                return@withContext responderResponse
            }
        }
    }
}
