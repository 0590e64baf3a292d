/*
 * Keeps a position that the screen writes into latitude and longitude, and asks LocationRepository
 * for the roads there. The repository's nullable Response is returned as is.
 */
package com.example.kpdarbuapskaita.ui.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.kpdarbuapskaita.data.network.response.LocationEntryResponse
import com.example.kpdarbuapskaita.data.repository.LocationRepository
import com.example.kpdarbuapskaita.internals.Response

class LocationViewModel(private val locationRepository: LocationRepository) : ViewModel() {
    /**
     * Both start at 0.0, so a query made before the screen sets them asks about position 0.0, 0.0.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    /**
     * The roads at the position last set in latitude and longitude.
     */
    suspend fun locationListNew(): Response<List<LocationEntryResponse>>? = locationRepository.getLocationListNew(latitude, longitude)
}

class LocationViewModelFactory(private val locationRepository: LocationRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LocationViewModel(locationRepository) as T
}
