/*
 * Supplies the web portal with the stored access token and, on request, a new one from the refresh
 * coordinator, which is given the token that failed.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.data.session

import co.touchlab.kermit.Logger
import kotlin.coroutines.cancellation.CancellationException

import ru.x5.dalnetra.aura.common.features.webPortal.domain.session.WebPortalSessionProvider
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.platform.auth.keycloak.network.KeycloakRefreshCoordinator

class WebPortalSessionProviderImpl(
    private val tokensStorage: TokensStorage,
    private val refreshCoordinator: KeycloakRefreshCoordinator,
) : WebPortalSessionProvider {

    private val logger = Logger.withTag("TokenRefresh")

    /**
     * Reads straight from token storage, with no refresh or expiry check.
     */
    override suspend fun currentAccessToken(): String? =
        tokensStorage.getToken("TOKEN_KEYCLOAK_ACCESS")

    // Any refresh failure is logged and reported as a missing token; cancellation is rethrown.
    override suspend fun forceRefresh(failedToken: String): String? =
        runCatching {
            refreshCoordinator.refreshAccessToken(failedToken)
        }.onFailure {
            // runCatching also catches cancellation, so it is rethrown here to keep coroutine
            // cancellation working.
            if (it is CancellationException) throw it
            logger.e(it) { "WebPortal token refresh failed" }
        }.getOrNull()
}
