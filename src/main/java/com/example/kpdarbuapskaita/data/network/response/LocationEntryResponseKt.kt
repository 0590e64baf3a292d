/*
 * Sets the JVM class name that holds LOCATION_ID, the value localId starts from.
 */
@file:JvmName("LocationEntryResponseKt")

package com.example.kpdarbuapskaita.data.network.response

const val LOCATION_ID: Long = 0
