package ru.x5.una.network.keycloak.core

/**
 * A complete pair of Keycloak tokens; destructuring gives the access token first.
 */
data class KeycloakTokens(
    val accessToken: String,
    val refreshToken: String,
)
