/*
 * Builds a bearer auth provider that turns stored Keycloak tokens into Ktor bearer tokens on each
 * load and sends them with every request. On refresh, it hands the rejected access token to the
 * coordinator and marks the refresh request. A null coordinator result makes the refresh fail;
 * otherwise fresh tokens are read again through loadTokens. A null realm lets the provider accept
 * any Bearer challenge.
 */
package ru.x5.dalnetra.platform.auth.keycloak.network

import io.ktor.client.plugins.auth.providers.BearerTokens

import ru.x5.dalnetra.platform.auth.keycloak.KeycloakTokens

/**
 * Пример использования:
 * ```
 * Auth {
 *     providers.add(
 *         createKeycloakAuthProvider(
 *             coordinator = coordinator,
 *             loadTokens = {
 *                 KeycloakTokens(
 *                     accessToken = tokenStorage.getAccessToken(),
 *                     refreshToken = tokenStorage.getRefreshToken(),
 *                 )
 *             },
 *         ),
 *     )
 * }
 * ```
 */
internal fun createKeycloakAuthProvider(
    coordinator: KeycloakRefreshCoordinator,
    loadTokens: suspend () -> KeycloakTokens?,
): KeycloakBearerAuthProvider = KeycloakBearerAuthProvider(
    loadTokens = {
        loadTokens()?.let {
            // When loadTokens returns null, this mapping yields null, so the provider adds no
            // Authorization header to the request.
            BearerTokens(
                accessToken = it.accessToken,
                refreshToken = it.refreshToken,
            )
        }
    },
    sendWithoutRequestCallback = { true },
    refreshTokens = {
        coordinator.refreshAccessToken(
            failedToken = oldTokens?.accessToken,
            configureRequest = { markAsRefreshTokenRequest() },
        ) ?: return@KeycloakBearerAuthProvider null

        loadTokens()?.let { tokens ->
            BearerTokens(
                accessToken = tokens.accessToken,
                refreshToken = tokens.refreshToken,
            )
        }
    },
    realm = null,
)
