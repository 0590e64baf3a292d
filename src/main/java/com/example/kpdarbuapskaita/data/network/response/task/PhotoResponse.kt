/*
 * Carries a photo's numeric id and its path string, both non-null.
 */
package com.example.kpdarbuapskaita.data.network.response.task

data class PhotoResponse(val id:Long, val path:String)
