/*
 * Holds the request code used by UpdateApplicationWindow's install-permission request.
 */
@file:JvmName("UpdateApplicationWindowKt")

package com.example.kpdarbuapskaita.ui.updates

const val PERMISSIONS_REQUEST_CODE2 = 2
