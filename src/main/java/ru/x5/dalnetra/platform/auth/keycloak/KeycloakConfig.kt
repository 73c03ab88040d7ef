/*
 * Holds the settings for a Keycloak login flow: server address parts, endpoint paths, client
 * identity, redirect targets and request parameters; port is nullable.
 */
package ru.x5.dalnetra.platform.auth.keycloak

data class KeycloakConfig(
    val protocol: String,
    val hostname: String,
    val port: Int?,
    val authPath: String,
    val tokenPath: String,
    val logoutPath: String,
    val clientId: String,
    val scope: String,
    val redirectUri: String,
    val authResponseType: String,
    val authCodeChallengeMethod: String,
    val logoutPostRedirectURI: String
)
