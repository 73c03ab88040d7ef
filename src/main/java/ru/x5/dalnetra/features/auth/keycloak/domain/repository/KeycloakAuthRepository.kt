/*
 * Contract for a code-verifier-based authorization flow. A verifier is generated first. That same
 * verifier is then passed both to build the authorization URL and, with the returned code, to
 * fetch tokens.
 */
package ru.x5.dalnetra.features.auth.keycloak.domain.repository

import ru.x5.dalnetra.features.auth.keycloak.domain.model.ProcessedInterceptedKeycloakUrlResult
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakTokens

interface KeycloakAuthRepository {
    suspend fun generateAuthorizationUrl(codeVerifier: String): String
    suspend fun generateCodeVerifier(): String
    suspend fun getTokens(codeVerifier: String, authorizationCode: String): KeycloakTokens
    /**
     * Classifies an intercepted URL into one ProcessedInterceptedKeycloakUrlResult variant.
     */
    suspend fun processUrl(url: String): ProcessedInterceptedKeycloakUrlResult
    suspend fun saveTokens(accessToken: String, refreshToken: String)
}
