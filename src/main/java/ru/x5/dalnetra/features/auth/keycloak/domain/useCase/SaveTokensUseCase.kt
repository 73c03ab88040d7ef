/*
 * Saves the access and refresh tokens through the repository. The save runs on the Default
 * dispatcher, whatever context the caller suspends from.
 */
package ru.x5.dalnetra.features.auth.keycloak.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.features.auth.keycloak.domain.repository.KeycloakAuthRepository

class SaveTokensUseCase(
    private val keycloakAuthRepository: KeycloakAuthRepository
) {

    /**
     * The operator invoke lets callers call the use case like a function; it returns once the
     * repository save completes.
     */
    suspend operator fun invoke(
        accessToken: String,
        refreshToken: String
    ): Unit = withContext(Dispatchers.Default) {
        keycloakAuthRepository.saveTokens(accessToken, refreshToken)
    }
}
