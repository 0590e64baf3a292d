/*
 * Holds a string key with a title and shorthand; equality compares all three.
 */
package com.example.kpdarbuapskaita.data.db.entity

data class RoadSideEntry(
    val key: String,
    val title: String,
    val shorthand: String
)
