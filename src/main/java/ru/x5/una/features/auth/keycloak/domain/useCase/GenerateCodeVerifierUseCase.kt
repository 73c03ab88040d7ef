/*
 * Produces a code verifier on the Default dispatcher; callers pass it to both the authorization
 * URL and the token request builders.
 */
package ru.x5.una.features.auth.keycloak.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.network.keycloak.core.KeycloakHelper

class GenerateCodeVerifierUseCase {
    suspend operator fun invoke(): String {
        return withContext(Dispatchers.Default) {
            KeycloakHelper.generateCodeVerifier()
        }
    }
}
