/*
 * Turns an intercepted URL into a ProcessedInterceptedKeycloakUrlResult by delegating to the
 * repository on Dispatchers.Default. The result is returned exactly as the repository produced it.
 */
package ru.x5.dalnetra.features.auth.keycloak.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.features.auth.keycloak.domain.model.ProcessedInterceptedKeycloakUrlResult
import ru.x5.dalnetra.features.auth.keycloak.domain.repository.KeycloakAuthRepository

class ProcessInterceptedKeycloakUrlUseCase(
    private val repository: KeycloakAuthRepository,
) {

    suspend operator fun invoke(url: String): ProcessedInterceptedKeycloakUrlResult =
        withContext(Dispatchers.Default) {
            repository.processUrl(url = url)
        }
}
