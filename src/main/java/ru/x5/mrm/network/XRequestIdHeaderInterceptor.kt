/*
 * Tags each outgoing request with a fresh random UUID in an x-request-id header, leaving its
 * method and body as they were.
 */
package ru.x5.mrm.network

import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Public, so code outside this file can refer to the same header name.
 */
const val X_REQUEST_ID_HEADER = "x-request-id"

class XRequestIdHeaderInterceptor : Interceptor {
    override fun intercept(
        chain: Interceptor.Chain
    ): Response {
        val originalRequest = chain.request()
        val newRequest = originalRequest
            .newBuilder().addHeader(
                X_REQUEST_ID_HEADER, UUID.randomUUID().toString()
            )
            .method(originalRequest.method, originalRequest.body)
            .build()

        return chain.proceed(newRequest)
    }
}
