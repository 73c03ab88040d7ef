/*
 * Combines several Ktor auth providers into one and forwards each auth call to all of them in the
 * order they were passed. It is applicable when any inner provider is, and a token refresh
 * succeeds only if every inner refresh succeeds.
 */
package ru.x5.dalnetra.aura.common.network.gk.auth

import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.auth.HttpAuthHeader

class GkExternalAuthProvider(
    private vararg val providers: AuthProvider
) : AuthProvider {
    @Suppress("DEPRECATION")
    @Deprecated(message = "Please use sendWithoutRequest function instead")
    override val sendWithoutRequest: Boolean = true

    override fun isApplicable(auth: HttpAuthHeader): Boolean {
        return providers.any { it.isApplicable(auth) }
    }

    override suspend fun addRequestHeaders(request: HttpRequestBuilder, authHeader: HttpAuthHeader?) {
        // Providers run in order, so with name-absent appends the first provider to set a header
        // wins.
        providers.forEach { it.addRequestHeaders(request, authHeader) }
    }

    override suspend fun refreshToken(response: HttpResponse): Boolean {
        // all() stops at the first false, so providers after a failed refresh are not asked to
        // refresh.
        return providers.all { it. refreshToken(response) }
    }
}
