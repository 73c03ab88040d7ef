package ru.x5.dalnetra.platform.auth.keycloak

/**
 * The pair that Keycloak's token endpoint hands out: the access token sent with each request and
 * the refresh token that buys the next pair.
 */
data class KeycloakTokens(
    val accessToken: String,
    val refreshToken: String,
)
