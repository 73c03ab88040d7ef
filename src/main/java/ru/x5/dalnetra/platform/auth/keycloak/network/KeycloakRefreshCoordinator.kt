/*
 * Runs token refreshes one at a time behind a mutex. A caller whose request failed passes the
 * failed access token. If the store already holds a different token, an earlier caller has rotated
 * it and that token is returned without another refresh. Otherwise the stored refresh token goes
 * to the refresher and the new tokens are saved. The result is null when no refresh token is
 * stored or the refresher returns null. Refresher exceptions propagate.
 */
package ru.x5.dalnetra.platform.auth.keycloak.network

import co.touchlab.kermit.Logger
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakTokens

class KeycloakRefreshCoordinator(
    private val store: KeycloakTokenStore,
    private val refresher: KeycloakTokenRefresher,
) {
    private val logger = Logger.withTag("TokenRefresh")
    private val mutex = Mutex()

    /**
     * A null failedToken always forces a refresh. configureRequest is passed to the refresher
     * unchanged.
     */
    suspend fun refreshAccessToken(
        failedToken: String?,
        configureRequest: HttpRequestBuilder.() -> Unit = {},
    ): String? = mutex.withLock {
        val currentAccessToken = store.accessToken()
        // Another caller has already rotated the token while we were waiting for the lock
        if (
            failedToken != null &&
            currentAccessToken != null &&
            currentAccessToken != failedToken
        ) {
            logger.i {
                "skip refresh: storage already rotated " +
                    "(failed=${fingerprint(failedToken)}, current=${fingerprint(currentAccessToken)})"
            }
            return currentAccessToken
        }
        val refreshToken = store.refreshToken() ?: run {
            logger.w("abort refresh: no refresh token in storage")
            // This return exits refreshAccessToken itself, and withLock releases the mutex.
            return null
        }
        val tokens = try {
            refresher.refresh(refreshToken, configureRequest)
        } catch (t: Throwable) {
            logger.e("refresh threw (likely 401: invalid/rotated refresh token → session revoked)", t)
            // The exception is rethrown after logging, so the caller decides how to handle a
            // revoked session.
            throw t
        }
        if (tokens == null) {
            logger.w("refresh returned null (non-401 failure, e.g. network)")
            return null
        }
        // Saving before the lock is released lets the next waiter's rotation check see the new
        // token.
        store.save(tokens)
        logger.i { "refresh ok (failed=${fingerprint(failedToken)} → new=${fingerprint(tokens.accessToken)})" }
        tokens.accessToken
    }

    /**
     * Logs only a hash and the length, so token text never reaches the log.
     */
    private fun fingerprint(token: String?): String = when {
        token == null -> "null"
        token.isEmpty() -> "empty"
        else -> "hash=${token.hashCode()},len=${token.length}"
    }
}
