/*
 * Obtains a fresh code verifier from the repository on Dispatchers.Default. Keep it for both the
 * authorization URL and the later token request.
 */
package ru.x5.dalnetra.features.auth.keycloak.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.features.auth.keycloak.domain.repository.KeycloakAuthRepository

class GenerateKeycloakCodeVerifierUseCase(private val repository: KeycloakAuthRepository) {

    suspend operator fun invoke(): String = withContext(Dispatchers.Default) {
        repository.generateCodeVerifier()
    }
}
