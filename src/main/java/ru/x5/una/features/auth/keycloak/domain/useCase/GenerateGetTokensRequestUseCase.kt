/*
 * Assembles the request that exchanges an authorization code for tokens, reading the same Keycloak
 * configuration that the authorization URL uses.
 */
package ru.x5.una.features.auth.keycloak.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.network.keycloak.core.GetTokenRequest
import ru.x5.una.network.keycloak.core.KeycloakConfigProvider

class GenerateGetTokensRequestUseCase(
    private val keycloakConfigProvider: KeycloakConfigProvider,
) {
    suspend operator fun invoke(
        authorizationCode: String,
        codeVerifier: String,
    ): GetTokenRequest {
        return withContext(Dispatchers.Default) {
            // The verifier here must be the one whose challenge went into the authorization URL,
            // or the code exchange cannot match.
            GetTokenRequest.Builder(keycloakConfigProvider.get())
                .code(code = authorizationCode)
                .codeVerifier(codeVerifier)
                .build()
        }
    }
}
