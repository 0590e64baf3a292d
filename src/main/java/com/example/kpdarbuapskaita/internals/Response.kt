package com.example.kpdarbuapskaita.internals

class Response<T> {
    var data: T? = null
    /**
     * Starts as false with a default message, so a caller must set success explicitly.
     */
    var success: Boolean = false
    var message: String = "Default error message"
}
