/*
 * Builds the authorization URL for a given code verifier by delegating to the repository. The call
 * runs on Dispatchers.Default, so the calling coroutine only suspends.
 */
package ru.x5.dalnetra.features.auth.keycloak.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.features.auth.keycloak.domain.repository.KeycloakAuthRepository

class GenerateKeycloakAuthorizationUrlUseCase(
    private val repository: KeycloakAuthRepository,
) {

    suspend operator fun invoke(codeVerifier: String): String =
        withContext(Dispatchers.Default) {
            repository.generateAuthorizationUrl(codeVerifier = codeVerifier)
        }
}
