/*
 * Completes login by building a token request from the authorization code and verifier, fetching
 * tokens through the repository, then saving them, all on the Default dispatcher. If fetching
 * throws, nothing is saved.
 */
package ru.x5.una.features.auth.keycloak.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.features.auth.keycloak.domain.repository.KeycloakAuthRepository

class GetAndSaveTokensUseCase(
    private val generateGetTokensRequestUseCase: GenerateGetTokensRequestUseCase,
    private val keycloakAuthRepository: KeycloakAuthRepository,
) {
    suspend operator fun invoke(
        authorizationCode: String,
        codeVerifier: String,
    ) {
        return withContext(Dispatchers.Default) {
            val request = generateGetTokensRequestUseCase(
                authorizationCode = authorizationCode,
                codeVerifier = codeVerifier,
            )
            // Positional destructuring takes the first component of KeycloakTokens as the access
            // token and the second as the refresh token.
            val (accessToken, refreshToken) = keycloakAuthRepository.getTokensFromKeycloak(
                getTokenRequest = request
            )
            keycloakAuthRepository.saveTokens(
                accessToken = accessToken,
                refreshToken = refreshToken
            )
        }
    }
}
