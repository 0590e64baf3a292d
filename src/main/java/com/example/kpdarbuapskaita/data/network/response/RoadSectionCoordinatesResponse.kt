package com.example.kpdarbuapskaita.data.network.response

/**
 * The start and end points of a road section, as latitude and longitude.
 */
data class RoadSectionCoordinatesResponse(
    val start_latitude: Double,
    val start_longitude: Double,
    val end_latitude: Double,
    val end_longitude: Double
)
