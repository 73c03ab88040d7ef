/*
 * Builds the current external-system token pair from two fixed keys in the shared token storage.
 * It returns null unless both an access token and a refresh token are stored.
 */
package ru.x5.aura.support.features.aichat.data.repository

import ru.x5.aura.support.features.aichat.domain.model.ExternalSystemTokensDomainModel
import ru.x5.aura.support.features.aichat.domain.repository.TokensRepository
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage

internal class TokensRepositoryImpl(
    private val storage: TokensStorage
) : TokensRepository {
    override suspend fun getCurrentTokens(): ExternalSystemTokensDomainModel? {
        // The access token is read first; when it is absent the refresh key is never queried.
        val accessToken = storage.getToken("TOKEN_KEYCLOAK_ACCESS") ?: return null
        val refreshToken = storage.getToken("TOKEN_KEYCLOAK_REFRESH") ?: return null
        // expiresIn is always 0 here, whatever tokens are stored.
        return ExternalSystemTokensDomainModel(
            accessToken = accessToken,
            refreshToken = refreshToken,
            expiresIn = 0L,
        )
    }
}
