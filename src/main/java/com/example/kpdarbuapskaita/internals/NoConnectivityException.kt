/*
 * A plain IOException subtype that adds no message or fields.
 */
package com.example.kpdarbuapskaita.internals

import java.io.IOException

class NoConnectivityException : IOException()
