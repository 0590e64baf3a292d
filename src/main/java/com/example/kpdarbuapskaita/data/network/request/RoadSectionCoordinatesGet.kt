/*
 * Identifies a road section by road number, start and end positions, and side.
 */
package com.example.kpdarbuapskaita.data.network.request

data class RoadSectionCoordinatesGet(
    val road_number: String,
    val road_start: Double,
    val road_end: Double,
    val road_side: String
)
