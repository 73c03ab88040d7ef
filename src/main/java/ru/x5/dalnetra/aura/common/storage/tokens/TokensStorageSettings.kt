/*
 * Keeps auth tokens in a suspending key-value store, and single-token reads and writes accept only
 * keys in tokensStorageKeys. Keycloak access and refresh tokens go under fixed keys inside a
 * mutex, and the optional callback runs on the IO dispatcher while the lock is held, so concurrent
 * saves reach it in storage order.
 */
package ru.x5.dalnetra.aura.common.storage.tokens

import com.russhwolf.settings.coroutines.SuspendSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * @param onSaveKeycloakTokens Обратный вызов для передачи токенов Уне
 */
class TokensStorageSettings(
    private val settings: SuspendSettings,
    /**
     * Обратный вызов для записи токенов в Уну
     */
    @Deprecated("Удалить после отказа от Уны.") private val onSaveKeycloakTokens: (suspend (access: String, refresh: String) -> Unit)? = null,
) : ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage {

    /**
     * Serializes saveKeycloakTokens so one pair's two writes and callback never interleave with
     * another pair's.
     */
    private val legacyBridgeMutex = kotlinx.coroutines.sync.Mutex()

    override suspend fun getToken(key: String): String? {
        // An unknown key throws IllegalArgumentException instead of returning null.
        require(key in tokensStorageKeys) { "Unknown token key: $key" }
        return settings.getStringOrNull(key)
    }

    override suspend fun saveToken(key: String, token: String?) {
        require(key in tokensStorageKeys) { "Unknown token key: $key" }
        // A null token deletes the entry rather than storing a value.
        if (token != null) settings.putString(key, token) else settings.remove(key)
    }

    /**
     * Сохраняет Keycloak-токены под ключами TOKEN_KEYCLOAK_*.
     */
    override suspend fun saveKeycloakTokens(accessToken: String, refreshToken: String) {
        // запись токенов и передача Уне выполняются под одной блокировкой
        legacyBridgeMutex.withLock {
            // These fixed keys skip the tokensStorageKeys check.
            settings.putString("TOKEN_KEYCLOAK_ACCESS", accessToken)
            settings.putString("TOKEN_KEYCLOAK_REFRESH", refreshToken)

            // TODO УДАЛИТЬ
            safelyDispatchToUna(accessToken, refreshToken)
        }
    }

    override suspend fun clear() {
        // Removes every entry in settings, including keys outside tokensStorageKeys.
        settings.clear()
    }

    @Deprecated("Удалить после отказа от Уны.")
    private suspend fun safelyDispatchToUna(accessToken: String, refreshToken: String) {
        withContext(Dispatchers.IO) {
            // Without a callback this does nothing; an exception from the callback propagates out
            // of saveKeycloakTokens after both tokens are written.
            onSaveKeycloakTokens?.invoke(accessToken, refreshToken)
        }
    }
}
