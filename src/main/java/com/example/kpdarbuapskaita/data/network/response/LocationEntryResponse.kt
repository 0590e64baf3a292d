/*
 * Holds a parsed location reply: distance, road number and road position.
 */
package com.example.kpdarbuapskaita.data.network.response

import com.google.gson.annotations.SerializedName

data class LocationEntryResponse(
    val distance : Double,
    @SerializedName("road_number")
    val roadNumber: String,
    @SerializedName("road_position")
    val roadPosition: Double

) {
    /**
     * This sits outside the constructor, so data class equals and hashCode ignore it.
     */
    var localId : Long = LOCATION_ID
}
