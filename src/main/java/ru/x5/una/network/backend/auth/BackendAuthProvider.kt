/*
 * Adds an Authorization header of the form "Token <value>" to every backend request, fetching the
 * value through the injected suspend loader on each call.
 */
package ru.x5.una.network.backend.auth

import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.auth.HttpAuthHeader

// каждый запрос на бэкенд будет содержать токен
class BackendAuthProvider(
    private val loadToken: suspend () -> String?,
) : AuthProvider {
    override val sendWithoutRequest: Boolean = true // токен через addRequestHeaders передается всегда на бэкенд

    override suspend fun addRequestHeaders(
        request: HttpRequestBuilder,
        authHeader: HttpAuthHeader?,
    ) {
        // A null token leaves the request unchanged, so it is sent without this header.
        loadToken()?.let { token ->
            request.headers {
                val authValue = "Token $token"
                // Removing the existing value first keeps exactly one Authorization header instead
                // of appending a second one.
                if (contains(HttpHeaders.Authorization)) {
                    remove(HttpHeaders.Authorization)
                }
                append(HttpHeaders.Authorization, authValue)
            }
        }
    }

    override fun isApplicable(auth: HttpAuthHeader) = true
}
