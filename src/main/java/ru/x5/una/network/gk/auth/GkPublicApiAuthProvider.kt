/*
 * Puts the loaded token into the API-Key header of each request as a Ktor auth provider, replacing
 * any earlier value. When the loader returns null the request goes out unchanged.
 */
package ru.x5.una.network.gk.auth

import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.auth.HttpAuthHeader

private const val HEADER_API_KEY = "API-Key"

class GkPublicApiAuthProvider(
    val loadToken: () -> String?,
) : AuthProvider {
    override val sendWithoutRequest: Boolean
        get() = true

    override fun isApplicable(auth: HttpAuthHeader): Boolean = true

    override suspend fun addRequestHeaders(request: HttpRequestBuilder, authHeader: HttpAuthHeader?) {
        val token = loadToken() ?: return
        request.headers {
            // Removing first leaves a single API-Key value rather than appending a second one.
            if (this@headers.contains(HEADER_API_KEY)) {
                this@headers.remove(HEADER_API_KEY)
            }
            this@headers.append(HEADER_API_KEY, token)
        }
    }
}
