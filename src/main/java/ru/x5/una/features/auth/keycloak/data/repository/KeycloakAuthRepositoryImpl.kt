/*
 * Fetches a token pair over HTTP through the given client and separately stores a token pair in
 * the tokens provider. Both operations run on the IO dispatcher. Fetching does not save anything;
 * a caller that wants the fetched tokens kept must pass them to saveTokens itself.
 */
package ru.x5.una.features.auth.keycloak.data.repository

import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.features.auth.keycloak.domain.repository.KeycloakAuthRepository
import ru.x5.una.network.keycloak.core.GetTokenRequest
import ru.x5.una.network.keycloak.core.KeycloakTokens
import ru.x5.una.network.keycloak.ktor.execute
import ru.x5.una.providers.token.model.KeycloakBearerTokens
import ru.x5.una.providers.token.provider.TokensProvider

class KeycloakAuthRepositoryImpl(
    private val tokensProvider: TokensProvider,
    internal val keycloakHttpClient: HttpClient
) : KeycloakAuthRepository {

    override suspend fun getTokensFromKeycloak(getTokenRequest: GetTokenRequest): KeycloakTokens = withContext(Dispatchers.IO) {
        // The result is destructured by position, so its first component becomes the access token
        // and its second the refresh token.
        val (keycloakAccessToken, keycloakRefreshToken) = getTokenRequest.execute(keycloakHttpClient)
        return@withContext KeycloakTokens(
            accessToken = keycloakAccessToken,
            refreshToken = keycloakRefreshToken
        )
    }

    /**
     * Arguments are passed positionally and both are strings, so swapping them would compile but
     * store the tokens reversed.
     */
    override suspend fun saveTokens(accessToken: String, refreshToken: String) = withContext(Dispatchers.IO) {
        tokensProvider.setKeycloakTokens(
            KeycloakBearerTokens(
                accessToken,
                refreshToken
            )
        )
    }
}
