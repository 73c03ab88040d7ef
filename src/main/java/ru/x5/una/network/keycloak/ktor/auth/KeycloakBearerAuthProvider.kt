package ru.x5.una.network.keycloak.ktor.auth

import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.request.HttpRequestBuilder

/**
 * Bearer authentication with Keycloak tokens (Ktor's [BearerAuthProvider], which caches the loaded
 * tokens until they are refreshed or [clearAuthToken] is called).
 */
class KeycloakBearerAuthProvider private constructor(
    private val bearerAuthProvider: BearerAuthProvider,
) : AuthProvider by bearerAuthProvider {

    constructor(
        refreshTokens: suspend RefreshTokensParams.() -> BearerTokens?,
        loadTokens: suspend () -> BearerTokens?,
        sendWithoutRequest: (HttpRequestBuilder) -> Boolean = { true },
        realm: String?,
    ) : this(BearerAuthProvider(refreshTokens, loadTokens, sendWithoutRequest, realm))

    /**
     * Drops the cached tokens, so the next request loads them again.
     */
    fun clearAuthToken() {
        bearerAuthProvider.clearToken()
    }
}
