package ru.x5.una.providers.token.model

/**
 * Keycloak tokens as stored; either may be absent. Destructuring gives the access token first.
 */
data class KeycloakBearerTokens(
    val accessToken: String?,
    val refreshToken: String?,
)
