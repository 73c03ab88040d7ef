/*
 * Performs a Keycloak logout for one refresh token. It builds a LogoutRequest, passes the call to
 * the implementation's retry wrapper, and folds the outcome into a Result. On success it logs a
 * masked token. On failure it logs the error and sends it to the error tracker instead of throwing
 * it.
 */
package ru.x5.dalnetra.aura.common.handler.logout

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.platform.auth.keycloak.network.LogoutRequest

internal class KeycloakLogoutAction(
    private val refreshToken: String?,
    private val implementation: LogoutHandlerImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = try {
            // A null token throws IllegalArgumentException, which the catch below turns into a
            // reported failure, so no request is sent.
            requireNotNull(refreshToken) {
                "There is no refresh token, keycloak logout won't be called"
            }

            val request = LogoutRequest.Builder(implementation.keycloakConfig, refreshToken).build()

            implementation.retryLogoutRequest {
                KeycloakLogoutCall(request, implementation).invoke()
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            // Failures are logged and wrapped; cancellation propagates if the coroutine is no longer active.
            Logger.e("", e)
            // A CancellationException raised while the coroutine is still active is reported like
            // any other failure.
            if (e is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            Result.failure(e)
        }
        result.onSuccess {
            implementation.logger.i("keycloakLogout: Keycloak endpoint responded OK")
            implementation.logger.d("Logout success for refresh token: ${implementation.maskToken(refreshToken)}")
        }
        result.onFailure {
            implementation.logger.e("keycloakLogout: Keycloak endpoint call failed — $it", it)
            implementation.errorTracker.sendError(it)
        }
    }
}
