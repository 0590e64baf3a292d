/*
 * Unchecked exception carrying the server's error text as its message, possibly null.
 */
package com.example.kpdarbuapskaita.data.deserializer

class ServerErrorException(serverError: ServerError) : RuntimeException(serverError.errorMsg)
