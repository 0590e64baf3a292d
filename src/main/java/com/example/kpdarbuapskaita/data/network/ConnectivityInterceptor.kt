/*
 * Adds no members to OkHttp's Interceptor; WorkAccountingApiService.create takes this type and
 * installs it.
 */
package com.example.kpdarbuapskaita.data.network

import okhttp3.Interceptor

interface ConnectivityInterceptor: Interceptor {
}
