/*
 * Sends a captured Keycloak logout error to the implementation's error tracker;
 * LogoutExceptionHandler runs it inside runBlocking for uncaught exceptions.
 */
package ru.x5.dalnetra.aura.common.handler.logout

import kotlinx.coroutines.CoroutineScope

internal class SendKeycloakLogoutError(
    private val implementation: LogoutHandlerImpl,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(scope) { implementation.errorTracker.sendError(error) }
    }
}
