/*
 * Koin Scope extension that builds a TokensFlowStorage over the given FlowSettings; the optional
 * callback is passed on and receives each Keycloak token pair saved through that storage.
 */
@file:JvmName("TokensFlowStorageKt")

package ru.x5.dalnetra.aura.common.storage.tokens

import com.russhwolf.settings.coroutines.FlowSettings
import org.koin.core.scope.Scope

fun Scope.createTokensFlowStorage(
    dataStore: FlowSettings,
    onSaveKeycloakTokens: (suspend (accessToken: String, refreshToken: String) -> Unit)? = null
): TokensFlowStorage {
    return TokensStorageFlowSettings(
        settings = dataStore,
        onSaveKeycloakTokens = onSaveKeycloakTokens
    )
}
