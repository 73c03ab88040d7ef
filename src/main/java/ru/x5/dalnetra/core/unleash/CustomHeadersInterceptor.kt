package ru.x5.dalnetra.core.unleash

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the configured headers to every request of the Unleash client.
 */
internal class CustomHeadersInterceptor(private val headers: Map<String, String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            headers.forEach { (name, value) -> header(name, value) }
        }.build()
        return chain.proceed(request)
    }
}
