package ru.x5.dalnetra.platform.auth.keycloak.network

import co.touchlab.kermit.Logger

import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.auth.AuthScheme
import io.ktor.http.auth.HttpAuthHeader

class KeycloakBearerAuthProvider(
    private val refreshTokens: suspend RefreshTokensParams.() -> BearerTokens?,
    private val loadTokens: suspend () -> BearerTokens?,
    private val sendWithoutRequestCallback: (HttpRequestBuilder) -> Boolean = { true },
    private val realm: String?,
) : AuthProvider {

    /**
     * Clear the set of loaded tokens in memory. Tokens are loaded anew for every request, so none
     * is held here.
     */
    fun clearToken(): Unit = Unit

    // Ktor uses the sendWithoutRequest(request) overload, so reading this property throws.
    @Deprecated("Please use sendWithoutRequest function instead")
    override val sendWithoutRequest: Boolean
        get() = error("Deprecated") // just a stub

    /**
     * Flag indicating that bearer authentication token is always send to the server without waiting for
     * [HttpStatusCode.Unauthorized].
     */
    override fun sendWithoutRequest(request: HttpRequestBuilder): Boolean = sendWithoutRequestCallback(request)

    /**
     * Check whether this provider is applicable to the [auth] header.
     */
    override fun isApplicable(auth: HttpAuthHeader): Boolean {
        if (auth.authScheme != AuthScheme.Bearer) {
            Logger.d { "Not bearer scheme" }
            return false
        }

        // A null realm accepts any Bearer challenge. Otherwise the challenge must carry a realm
        // parameter equal to this one.
        val isSameRealm = realm == null ||
            (auth is HttpAuthHeader.Parameterized && auth.parameter("realm") == realm)

        if (!isSameRealm) {
            Logger.d { "Una bearer auth provider is not applicable for this realm" }
        }
        return isSameRealm
    }

    /**
     * Adds an 'Authorization' header with a bearer [BearerTokens.accessToken] token.
     */
    override suspend fun addRequestHeaders(
        request: HttpRequestBuilder,
        authHeader: HttpAuthHeader?,
    ) {
        // With no stored tokens the request goes out without an Authorization header.
        val token = loadTokens() ?: return
        request.headers {
            val tokenValue = "Bearer ${token.accessToken}"
            // Any existing Authorization header is dropped first so the request carries exactly
            // one Bearer value.
            if (contains(HttpHeaders.Authorization)) {
                remove(HttpHeaders.Authorization)
            }
            append(HttpHeaders.Authorization, tokenValue)
        }
    }

    /**
     * Refresh the bearer access token using your 'refreshTokens' callback.
     */
    override suspend fun refreshToken(response: HttpResponse): Boolean {
        // Tokens are read fresh from loadTokens and handed to refreshTokens as the old tokens.
        val oldTokens = loadTokens()

        val newToken = refreshTokens(
            RefreshTokensParams(
                response.call.client,
                response,
                oldTokens,
            ),
        )

        // A true result makes Ktor retry the request, and a null from refreshTokens reports
        // failure.
        return newToken != null
    }
}
