/*
 * Token persistence contract where reads are exposed as a Flow of nullable values and writes
 * suspend.
 */
package ru.x5.dalnetra.aura.common.storage.tokens

import kotlinx.coroutines.flow.Flow

interface TokensFlowStorage {

    fun getToken(key: String): Flow<String?>

    suspend fun saveToken(key: String, token: String?)

    suspend fun saveKeycloakTokens(accessToken: String, refreshToken: String)

    suspend fun clear()

}
