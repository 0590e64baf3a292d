/*
 * Login body carrying the tab number, which Gson writes under the JSON key tab_number.
 */
package com.example.kpdarbuapskaita.data.network.request

import com.google.gson.annotations.SerializedName

data class LoginPost(@SerializedName("tab_number") val tab_number:String)
