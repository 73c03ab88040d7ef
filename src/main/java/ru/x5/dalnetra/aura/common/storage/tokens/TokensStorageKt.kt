/*
 * Koin Scope extension that builds a TokensStorage over SuspendSettings. Also defines the two
 * Keycloak key constants and tokensStorageKeys, the allow-list that TokensStorageFlowSettings
 * checks before reading or writing a single token.
 */
@file:JvmName("TokensStorageKt")

package ru.x5.dalnetra.aura.common.storage.tokens

import com.russhwolf.settings.coroutines.SuspendSettings
import org.koin.core.scope.Scope

fun Scope.createTokensStorage(
    dataStore: SuspendSettings,
    onSaveKeycloakTokens: (suspend (accessToken: String, refreshToken: String) -> Unit)? = null
): TokensStorage {
    return TokensStorageSettings(settings = dataStore, onSaveKeycloakTokens = onSaveKeycloakTokens)
}

val tokensStorageKeys = arrayOf(
    TOKEN_KEYCLOAK_ACCESS,
    TOKEN_KEYCLOAK_REFRESH,
)

const val TOKEN_KEYCLOAK_ACCESS = "TOKEN_KEYCLOAK_ACCESS"
const val TOKEN_KEYCLOAK_REFRESH = "TOKEN_KEYCLOAK_REFRESH"
