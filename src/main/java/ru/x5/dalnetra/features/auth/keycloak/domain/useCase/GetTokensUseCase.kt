/*
 * Requests tokens from the repository for a verifier and authorization code, switching to
 * Dispatchers.Default. Any exception from the repository propagates to the caller unchanged.
 */
package ru.x5.dalnetra.features.auth.keycloak.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.features.auth.keycloak.domain.repository.KeycloakAuthRepository
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakTokens

class GetTokensUseCase(private val repository: KeycloakAuthRepository) {

    /**
     * When already running on Dispatchers.Default, as inside GetAndSaveTokensUseCase, withContext
     * does not switch threads.
     */
    suspend operator fun invoke(codeVerifier: String, authorizationCode: String): KeycloakTokens =
        withContext(Dispatchers.Default) {
            repository.getTokens(
                codeVerifier = codeVerifier,
                authorizationCode = authorizationCode,
            )
        }
}
