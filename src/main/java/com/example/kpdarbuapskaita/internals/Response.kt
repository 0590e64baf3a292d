package com.example.kpdarbuapskaita.internals

class Response<T> {
    var Data: T? = null
    /**
     * Starts as false with a default message, so a caller must set Success explicitly.
     */
    var Success: Boolean = false
    var Message: String = "Default error message"
}
