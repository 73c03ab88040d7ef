/*
 * Sends one prepared Keycloak logout request over the implementation's Keycloak HTTP client;
 * KeycloakLogoutAction passes it to retryLogoutRequest.
 */
package ru.x5.dalnetra.aura.common.handler.logout

import ru.x5.dalnetra.platform.auth.keycloak.network.LogoutRequest
import ru.x5.dalnetra.platform.auth.keycloak.network.execute

internal class KeycloakLogoutCall(
    private val request: LogoutRequest,
    private val implementation: LogoutHandlerImpl,
) : suspend () -> Unit {
    override suspend fun invoke() {
        request.execute(implementation.keycloakHttpClient)
    }
}
