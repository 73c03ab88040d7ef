/*
 * Implements TokensFlowStorage on FlowSettings. Single-token reads and writes accept only keys
 * listed in tokensStorageKeys. Saving the Keycloak pair writes both keys under a mutex, then
 * passes the pair to the optional callback on Dispatchers.IO while still holding the lock.
 */
package ru.x5.dalnetra.aura.common.storage.tokens

import com.russhwolf.settings.coroutines.FlowSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TokensStorageFlowSettings(
    private val settings: FlowSettings,
    @Deprecated("Удалить после отказа от Уны.")
    private val onSaveKeycloakTokens: (suspend (accessToken: String, refreshToken: String) -> Unit)? = null
) : TokensFlowStorage {

    /**
     * Serializes saveKeycloakTokens so that concurrent calls cannot interleave their two writes
     * and callback.
     */
    private val legacyBridgeMutex = Mutex()

    override fun getToken(key: String): Flow<String?> {
        // An unknown key throws IllegalArgumentException before any Flow is created.
        require(key in tokensStorageKeys) { "Unknown token key: $key" }

        return settings.getStringOrNullFlow(key)
    }

    override suspend fun saveToken(key: String, token: String?) {
        require(key in tokensStorageKeys) { "Unknown token key: $key" }
        // A null token removes the key, so the matching getToken flow then emits null.
        if (token != null) {
            settings.putString(key, token)
        } else {
            settings.remove(key)
        }
    }

    override suspend fun saveKeycloakTokens(accessToken: String, refreshToken: String) {
        legacyBridgeMutex.withLock {
            settings.putString(TOKEN_KEYCLOAK_ACCESS, accessToken)
            settings.putString(TOKEN_KEYCLOAK_REFRESH, refreshToken)
            safelyDispatchToUna(accessToken, refreshToken)
        }
    }

    /**
     * Clears every entry in the settings, including keys outside tokensStorageKeys.
     */
    override suspend fun clear() {
        settings.clear()
    }

    @Deprecated("Удалить после отказа от Уны.")
    private suspend fun safelyDispatchToUna(accessToken: String, refreshToken: String) {
        // If no callback was supplied, this only switches context and does nothing else.
        withContext(Dispatchers.IO) {
            onSaveKeycloakTokens?.invoke(accessToken, refreshToken)
        }
    }
}
