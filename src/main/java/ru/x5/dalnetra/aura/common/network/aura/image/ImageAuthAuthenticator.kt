/*
 * Handles HTTP 401 responses by asking the refresh coordinator for a new access token, passing it
 * the token that failed. If a token comes back, it retries the request once with a fresh Bearer
 * header.
 */
package ru.x5.dalnetra.aura.common.network.aura.image

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import ru.x5.dalnetra.platform.auth.keycloak.network.KeycloakRefreshCoordinator
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

class ImageAuthAuthenticator(
    private val refreshCoordinator: KeycloakRefreshCoordinator
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.code != 401) return null
        // A 401 that follows an earlier 401 is not refreshed again.
        if (response.priorResponse?.code == 401) return null
        val failedAuthorizationHeader = response.request.header(IMAGE_AUTHORIZATION_HEADER)
        // This is null when the header is missing or is not a Bearer value, and the coordinator
        // still receives that null.
        val failedToken = ImageAuthHeaderPolicy.rawAccessTokenFromAuthorizationHeader(failedAuthorizationHeader)
        // authenticate cannot suspend, so the suspend refresh is awaited inline. Any exception
        // becomes null, which the policy turns into GiveUp.
        val refreshedAccessToken = runBlocking {
            runCatching {
                refreshCoordinator.refreshAccessToken(failedToken)
            }.getOrNull()
        }
        return when (
            val refresh = ImageAuthHeaderPolicy.refresh(
                responseCode = response.code,
                failedAuthorizationHeader = failedAuthorizationHeader,
                refreshedAccessToken = refreshedAccessToken
            )
        ) {
            is ImageBearerRefresh.Retry -> response.request
                .newBuilder()
                .header(IMAGE_AUTHORIZATION_HEADER, refresh.headerValue)
                .build()
            // Returning null makes OkHttp hand the 401 response to the caller unchanged.
            ImageBearerRefresh.GiveUp -> null
        }
    }
}
