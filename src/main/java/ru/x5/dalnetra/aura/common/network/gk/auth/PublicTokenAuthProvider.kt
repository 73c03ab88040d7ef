/*
 * Adds an API-Key header holding a public token to outgoing requests whenever the loader returns
 * one. The token is read again on each request, and the header is sent up front rather than after
 * an auth challenge.
 */
package ru.x5.dalnetra.aura.common.network.gk.auth

import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.auth.HttpAuthHeader
import io.ktor.util.appendIfNameAbsent

private const val HEADER_API_KEY = "API-Key"

class PublicTokenAuthProvider(
    val loadPublicToken: () -> String?
) : AuthProvider {
    /**
     * The deprecated member is marked at ERROR level, and the suppression is what lets this
     * override still compile.
     */
    @Suppress("DEPRECATION", "ERROR_SUPPRESSION")
    @Deprecated(message = "Please use sendWithoutRequest function instead", level = DeprecationLevel.ERROR)
    override val sendWithoutRequest: Boolean = true

    override suspend fun addRequestHeaders(request: HttpRequestBuilder, authHeader: HttpAuthHeader?) {
        // A null token returns early, so no API-Key header is added at all, unlike the empty
        // Employee-Number value.
        val header = loadPublicToken() ?: return
        request.headers {
            appendIfNameAbsent(HEADER_API_KEY, header)
        }
    }

    override fun isApplicable(auth: HttpAuthHeader): Boolean {
        return true
    }
}
