/*
 * Holds the login reply that Gson parses: an API token, tab number, full name and connection
 * token, each read from its own JSON key.
 */
package com.example.kpdarbuapskaita.data.network.response

import com.google.gson.annotations.SerializedName

data class AuthEntryResponse(

    // SerializedName -> name for parameter from webserver
    @SerializedName("token")
    val apiToken: String,

    @SerializedName("tab_number")
    val tabNumber: Int,

    @SerializedName("full_name")
    val fullName: String,

    @SerializedName("connection_token")
    val connectionToken: String


)
