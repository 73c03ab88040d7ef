/*
 * Adds authentication headers to each OkHttp request. When the provider holds an access token it
 * sends a Bearer Authorization header. Otherwise it sends an Employee-Number header, plus an
 * API-Key header when a key is available. When the response code counts as unauthorized, the
 * stored auth data and the private token are cleared.
 */
package ru.x5.mrm.gk

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

import ru.x5.mrm.core.network.HttpErrorCode
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.gk.provider.GkNetworkProvider
import ru.x5.una.providers.token.provider.TokensProvider

private const val TOKEN_HEADER = "Authorization"

private const val TOKEN_PREFIX = "Bearer"

class GKAuthInterceptor(
    private val gkNetworkProvider: GkNetworkProvider,
    private val userProvider: UserProvider,
    private val tokensProvider: TokensProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val builder = originalRequest.newBuilder()

        // runBlocking holds the OkHttp call thread until the suspending provider returns.
        val accessToken = runBlocking {
            gkNetworkProvider.getAuthData().accessToken
        }

        // Without an access token fall back to employee number and API key headers.
        if (accessToken == null) {
            // A missing employee number is sent as an empty header value rather than omitted.
            builder.addHeader("Employee-Number", userProvider.getEmployeeNumber().orEmpty())
            runBlocking { gkNetworkProvider.getToken() }?.let { apiKey ->
                builder.addHeader("API-Key", apiKey)
            }
        } else {
            builder.addHeader(TOKEN_HEADER, "$TOKEN_PREFIX $accessToken")
        }

        val newRequest = builder
            .method(originalRequest.method, originalRequest.body)
            .build()

        val response = chain.proceed(newRequest)

        // The response is still returned to the caller after clearing, and no retry is made here.
        if (HttpErrorCode.isUnauthorizedCode(response.code)) {
            runBlocking {
                gkNetworkProvider.clearAuthData()
                tokensProvider.setPrivateGkToken(null)
            }
        }

        return response
    }
}
