/*
 * Builds the Keycloak authorization URL from the configured settings, embedding a challenge
 * derived from the caller's code verifier rather than the verifier itself.
 */
package ru.x5.una.features.auth.keycloak.domain.useCase

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.network.keycloak.core.AuthorizationRequest
import ru.x5.una.network.keycloak.core.KeycloakConfigProvider
import ru.x5.una.network.keycloak.core.KeycloakHelper

class GenerateAuthUrlUseCase(
    private val keycloakConfigProvider: KeycloakConfigProvider,
) {
    suspend operator fun invoke(codeVerifier: String): String {
        return withContext(Dispatchers.Default) {
            // State is a new random UUID with its dashes removed (32 hex characters), so every
            // generated URL carries a distinct value.
            AuthorizationRequest.Builder(keycloakConfigProvider.get())
                .state(UUID.randomUUID().toString().replace("-", ""))
                .codeChallenge(KeycloakHelper.generateCodeChallenge(codeVerifier))
                .build()
                .uri
                .toString()
        }
    }
}
