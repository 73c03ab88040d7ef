/*
 * OkHttp interceptor that re-targets each request at a base URL read on every call, taking its
 * scheme, host and port and putting its path before the request path; an unparseable base leaves
 * the request unchanged.
 */
package ru.x5.mrm.network

import java.net.URL

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlInterceptor(private val baseUrlProvider: () -> String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        // java.net.URL throws MalformedURLException for a malformed string, and that exception
        // leaves intercept.
        val newHttpUrl = URL(baseUrlProvider()).toHttpUrlOrNull()
        newHttpUrl?.let {
            val newUrl = originalRequest.url.newBuilder().scheme(it.scheme).host(it.host).port(it.port)
                .addPathSegmentsToStart(newHttpUrl.pathSegments, originalRequest.url.pathSegments)
                .build()

            originalRequest = originalRequest.newBuilder().url(newUrl).build()
        }
        return chain.proceed(originalRequest)
    }

    private fun HttpUrl.Builder.addPathSegmentsToStart(
        pathSegments: List<String>,
        originalPathSegments: List<String>
    ) = this
        .apply {
            for (i in originalPathSegments.indices.reversed()) {
                removePathSegment(i)
            }
            pathSegments
                .forEach { segment -> this.addPathSegment(segment) }
            originalPathSegments
                .forEach { segment -> this.addPathSegment(segment) }
        }
}
