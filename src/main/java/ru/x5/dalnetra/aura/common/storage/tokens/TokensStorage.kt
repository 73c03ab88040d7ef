/*
 * Suspending token persistence contract; unlike TokensFlowStorage, getToken returns one current
 * value rather than a Flow.
 */
package ru.x5.dalnetra.aura.common.storage.tokens

interface TokensStorage {

    suspend fun getToken(key: String): String?

    suspend fun saveToken(key: String, token: String?)

    suspend fun saveKeycloakTokens(accessToken: String, refreshToken: String)

    suspend fun clear()

}
