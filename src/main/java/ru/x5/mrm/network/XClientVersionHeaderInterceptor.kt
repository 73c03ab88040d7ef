/*
 * Adds an x-client-version header to each outgoing request and keeps the request's method and
 * body, taking the header value from the Koin string registered under the qualifier
 * aura_client_name.
 */
package ru.x5.mrm.network

import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.qualifier.named
import org.koin.mp.KoinPlatform

private const val X_CLIENT_VERSION_HEADER = "x-client-version"

class XClientVersionHeaderInterceptor : Interceptor {
    override fun intercept(
        chain: Interceptor.Chain
    ): Response {
        val originalRequest = chain.request()
        val newRequest = originalRequest
            .newBuilder().addHeader(
                X_CLIENT_VERSION_HEADER, getClientVersion()
            )
            .method(originalRequest.method, originalRequest.body)
            .build()

        return chain.proceed(newRequest)
    }

    /**
     * The value is fetched from Koin on every request rather than once, and buildString only
     * copies that single string.
     */
    private fun getClientVersion() =
        buildString {
            append(
                KoinPlatform.getKoin().get<String>(named("aura_client_name"))
            )
        }
}
