/*
 * Exchanges a verifier and authorization code for tokens, then stores them. Both steps run
 * sequentially in one coroutine on Dispatchers.Default.
 */
package ru.x5.dalnetra.features.auth.keycloak.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAndSaveTokensUseCase(
    private val getTokensUseCase: GetTokensUseCase,
    private val saveTokensUseCase: SaveTokensUseCase,
) {

    suspend operator fun invoke(
        codeVerifier: String,
        authorizationCode: String,
    ): Unit = withContext(Dispatchers.Default) {
        // Destructuring is positional: the first two components of the returned tokens become the
        // access and refresh token. If fetching throws, nothing is saved.
        val (accessToken, refreshToken) = getTokensUseCase(
            codeVerifier = codeVerifier,
            authorizationCode = authorizationCode,
        )
        saveTokensUseCase(accessToken = accessToken, refreshToken = refreshToken)
    }
}
