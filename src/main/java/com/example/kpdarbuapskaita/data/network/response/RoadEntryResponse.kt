/*
 * Holds a road number with section bounds; roadEntryId starts at zero and is ignored by equals.
 */
package com.example.kpdarbuapskaita.data.network.response

data class RoadEntryResponse (
    val roadNumber: String,
    val roadSectionStart: Double,
    val roadSectionEnd : Double
) {
    var roadEntryId : Long = 0
}
