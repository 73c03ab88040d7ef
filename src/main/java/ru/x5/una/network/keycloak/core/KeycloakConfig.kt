package ru.x5.una.network.keycloak.core

import java.net.URI

/**
 * [protocol] - keycloak protocol
 * [hostname] - keycloak hostname
 * [port] - keycloak port
 * [authPath] - keycloak auth path
 * [tokenPath] - keycloak token path
 * [logoutPath] - keycloak logout path
 * [clientId] - keycloak client id
 * [scope] - keycloak scope
 * [redirectUri] - after opening web-page to sign in redirect here
 * [authResponseType] - auth query type (response_type)
 * [authCodeChallengeMethod] - auth query code_challenge_method
 * [logoutPostRedirectURI] - after logout redirect here
 **/
data class KeycloakConfig(
    val protocol: String,
    val hostname: String,
    val port: Int?,
    val authPath: String,
    val tokenPath: String,
    val logoutPath: String,
    val clientId: String,
    val scope: String,
    val redirectUri: URI,
    val authResponseType: String,
    val authCodeChallengeMethod: String,
    val logoutPostRedirectURI: URI,
)
