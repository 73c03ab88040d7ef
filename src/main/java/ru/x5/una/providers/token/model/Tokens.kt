/*
 * Holds the app's auth tokens, any of which may be null.
 */
package ru.x5.una.providers.token.model

data class Tokens(
    val backendToken: String?,
    val publicGkToken: String?,
    val privateGkToken: String?,
    val keycloakTokens: KeycloakBearerTokens?,
)
