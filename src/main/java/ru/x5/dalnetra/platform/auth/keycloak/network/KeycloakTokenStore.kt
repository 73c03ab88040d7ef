/*
 * Holds Keycloak tokens for the refresh coordinator. Either token may be absent, returned as null.
 */
package ru.x5.dalnetra.platform.auth.keycloak.network

import ru.x5.dalnetra.platform.auth.keycloak.KeycloakTokens

interface KeycloakTokenStore {
    suspend fun accessToken(): String?
    suspend fun refreshToken(): String?
    suspend fun save(tokens: KeycloakTokens)
}
