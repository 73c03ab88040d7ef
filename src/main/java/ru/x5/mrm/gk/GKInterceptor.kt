/*
 * Adds an API-Key header, taken from the network provider, to each request. It blocks the call
 * thread while the suspending lookup runs. When no key is available, the request is sent without
 * the header.
 */
package ru.x5.mrm.gk

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

import ru.x5.mrm.gk.provider.GkNetworkProvider

private const val TOKEN_HEADER = "API-Key"

internal class GKInterceptor(
    private val gkNetworkProvider: GkNetworkProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val builder = originalRequest.newBuilder()

        // addHeader appends, so an API-Key header already on the request is kept alongside the new
        // one.
        runBlocking { gkNetworkProvider.getToken() }?.let { apiKey ->
            builder.addHeader(TOKEN_HEADER, apiKey)
        }

        val newRequest = builder
            .method(originalRequest.method, originalRequest.body)
            .build()

        return chain.proceed(newRequest)
    }
}
