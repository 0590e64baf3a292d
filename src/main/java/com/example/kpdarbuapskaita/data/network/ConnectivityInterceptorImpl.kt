package com.example.kpdarbuapskaita.data.network

import android.content.Context
import com.example.kpdarbuapskaita.internals.LogicHelper
import com.example.kpdarbuapskaita.internals.NoConnectivityException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stops a request before it is sent when the device has no usable network.
 */
class ConnectivityInterceptorImpl(context: Context) : ConnectivityInterceptor {
    /**
     * The application context is kept so the interceptor does not hold on to an activity.
     */
    private val appContext = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        // Throwing here fails the call before any request reaches the network.
        if (!LogicHelper.isOnline(appContext)) throw NoConnectivityException()
        return chain.proceed(chain.request())
    }
}
