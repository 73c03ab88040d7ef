/*
 * Contract for exchanging a token request for Keycloak tokens and storing the returned access and
 * refresh tokens.
 */
package ru.x5.una.features.auth.keycloak.domain.repository

import ru.x5.una.network.keycloak.core.GetTokenRequest
import ru.x5.una.network.keycloak.core.KeycloakTokens

interface KeycloakAuthRepository {
    suspend fun getTokensFromKeycloak(getTokenRequest: GetTokenRequest): KeycloakTokens
    suspend fun saveTokens(accessToken: String, refreshToken: String)
}
