/*
 * Logs in by wrapping the tab number in a LoginPost, posting it through AppNetworkDataSource and
 * returning its Response unchanged. The call runs on Dispatchers.IO, so callers on the main thread
 * only suspend.
 */
package com.example.kpdarbuapskaita.data.repository

import com.example.kpdarbuapskaita.data.network.AppNetworkDataSource
import com.example.kpdarbuapskaita.data.network.request.LoginPost
import com.example.kpdarbuapskaita.data.network.response.AuthEntryResponse
import com.example.kpdarbuapskaita.internals.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserRepositoryImpl(
    private val appNetworkDataSource: AppNetworkDataSource
) : UserRepository {

    override suspend fun getAuthKeyNew(tabNr: String): Response<AuthEntryResponse> = withContext(Dispatchers.IO) {
        appNetworkDataSource.postAuthorizationNew(LoginPost(tabNr))
    }
}
