/*
 * Gson model of an error body, whose message sits under key "error".
 */
package com.example.kpdarbuapskaita.data.deserializer

import com.google.gson.annotations.SerializedName

class ServerError {
    @SerializedName("error")
    var errorMsg: String? = null
}
