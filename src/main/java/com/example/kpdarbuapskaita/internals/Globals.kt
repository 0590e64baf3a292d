/*
 * Holds process-wide mutable state in one object, with no instances: session fields such as the
 * token strings, user name and licence plate, the active task's id and start time, the last
 * coordinates and GPS text, and update-check intervals. Every caller reads and writes the same
 * single copy of each var. Only the two const values and testTask are fixed.
 */
package com.example.kpdarbuapskaita.internals

import com.example.kpdarbuapskaita.data.db.entity.TaskEntry

object Globals {
    var CurrentUserMasteryId: Long = 0
    var CurrentSupportsWinterAutoMode: Boolean = false
    var currentUserTabNumber: Int = -1
    var CurrentUserMasteryTitle: String = ""
    var currentUserName: String = ""
    var activeTaskStartedAt: String? = null
    var activeTaskId: Long? = null
    var selectedPosition: Int = -1
    var selectedAmount: Long = 15L
    var CurrentUserLicensePlate: String = ""
    var canEditJobs = false
    var initialTaskLoaded: Boolean = true
    var currentLatitude: Double = 0.0
    var currentLongitude: Double = 0.0
    var jobWorking: Boolean = false
    var quantity: Int? = null
    var doneQuantity: Int? = null
    var textGPSValue = ""
    var textGPSValueDefect = ""
    var SprinklingTabFragmentNormAmount: Long? = null
    var SprinklingCleaningTabFragmentNormAmount: Long? = null

    var UpdateCheckTimeInSeconds: Long = 10
    var UpdaterIntervalTimeInSecondsAfterFail: Long = 60
    const val APP_VERSION = 17
    var CURRENT_TOKEN: String = ""
    var CURRENT_CONNECTION_TOKEN: String = ""

    var isTaskNameVisible: Boolean = true
    const val OfflineModeAlways = true

    var lastSelectedPosition: Int = -1
    /**
     * Built once, when Globals is first accessed, as a fixed TaskEntry with id -1L.
     */
    val testTask = TaskEntry(
        -1L,
        "new",
        "2022-12-15",
        28920,
        45.636,
        "XXX123",
        "Vardenis Pavardenis",
        "860000000",
        "Komentaras123"
    )
}
