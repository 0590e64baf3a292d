/*
 * Groups stateless helpers: string-to-number parsing with a zero fallback, a dp-to-pixel
 * conversion, two connectivity checks through the system ConnectivityManager, and an HTTP
 * reachability probe.
 */
package com.example.kpdarbuapskaita.internals

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.util.TypedValue

import java.net.HttpURLConnection
import java.net.URL

object LogicHelper {

    /**
     * Any string that doesn't parse, such as "" or "12a", gives 0, so bad input and a real 0 look
     * the same.
     */
    fun isNullInt(value: String): Int { return value.toIntOrNull() ?: 0 }
    fun isNullLong(value: String): Long {
        return value.toLongOrNull() ?: 0
    }
    /**
     * Unlike the String overloads, this one has no fallback. toLong truncates toward zero, so
     * 45.636 gives 45 and -2.9 gives -2.
     */
    fun isNullLong(value: Double): Long {
        return value.toLong()
    }
    fun isNullDouble(value: String): Double { return value.toDoubleOrNull() ?: 0.0 }

    fun Int.toDp(context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(), context.resources.displayMetrics).toInt()



    fun isOnline2(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork?.isConnectedOrConnecting == true
    }

    /**
     * Only cellular, Wi-Fi or ethernet transport counts as online. Other transports, or no active
     * network, give false.
     */
    fun isOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }

    /**
     * Does blocking network I/O on the calling thread. Any exception, including a timeout, is
     * logged and turned into false.
     */
    fun pingWebServer(): Boolean {
        return try {
            val url = URL(System.getProperty("ping.url", "https://server.example"))
            val urlc: HttpURLConnection = url.openConnection() as HttpURLConnection
            urlc.setRequestProperty("Connection", "close")
            urlc.connectTimeout = 1000 * 10 // milliseconds
            urlc.connect()
            (urlc.responseCode == 200).also { urlc.disconnect() }
        } catch (e: Exception) {
            Log.e("Unhandled", e.message.toString())
            false
        }
    }



}
