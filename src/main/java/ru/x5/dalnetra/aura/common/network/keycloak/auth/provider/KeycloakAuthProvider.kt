/*
 * Builds, from a Koin scope, the Keycloak refresh coordinator and the bearer auth provider. Both
 * read tokens from the shared TokensStorage under the keys TOKEN_KEYCLOAK_ACCESS and
 * TOKEN_KEYCLOAK_REFRESH. The auth provider resolves the coordinator through Koin, so a
 * KeycloakRefreshCoordinator definition must be registered before the provider is requested.
 */
package ru.x5.dalnetra.aura.common.network.keycloak.auth.provider

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakConfig
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakTokens
import ru.x5.dalnetra.platform.auth.keycloak.network.KeycloakBearerAuthProvider
import ru.x5.dalnetra.platform.auth.keycloak.network.KeycloakRefreshCoordinator
import ru.x5.dalnetra.platform.auth.keycloak.network.KeycloakTokenRefresher
import ru.x5.dalnetra.platform.auth.keycloak.network.KeycloakTokenStore
import ru.x5.dalnetra.platform.auth.keycloak.network.createKeycloakAuthProvider

/**
 * Строит [KeycloakRefreshCoordinator]: переиспользует уже зарегистрированные в Koin [TokensStorage], [KeycloakConfig]
 * и [HttpClient] с квалификатором "KeycloakHttpClient".
 */
fun Scope.buildKeycloakRefreshCoordinator(): KeycloakRefreshCoordinator {
    val tokensStorage = get<TokensStorage>()
    // Adapts TokensStorage to KeycloakTokenStore so the coordinator reads and persists tokens
    // under the same keys the auth provider reads below; either getter may return null when
    // nothing is stored.
    val tokenStore = object : KeycloakTokenStore {
        override suspend fun accessToken(): String? {
            return tokensStorage.getToken("TOKEN_KEYCLOAK_ACCESS")
        }

        override suspend fun refreshToken(): String? {
            return tokensStorage.getToken("TOKEN_KEYCLOAK_REFRESH")
        }

        // Persists the access and refresh token together in a single storage call.
        override suspend fun save(tokens: KeycloakTokens) {
            tokensStorage.saveKeycloakTokens(tokens.accessToken, tokens.refreshToken)
        }
    }
    val tokenRefresher = KeycloakTokenRefresher(
        config = get<KeycloakConfig>(),
        httpClient = get<HttpClient>(named("KeycloakHttpClient")),
    )
    return KeycloakRefreshCoordinator(
        store = tokenStore,
        refresher = tokenRefresher,
    )
}

fun Scope.buildKeycloakAuthProvider(): KeycloakBearerAuthProvider {
    val tokensStorage = get<TokensStorage>()
    // The lambda loads the current token pair from storage each time it is invoked.
    return createKeycloakAuthProvider(coordinator = get<KeycloakRefreshCoordinator>()) {
        val access = tokensStorage.getToken("TOKEN_KEYCLOAK_ACCESS")
        val refresh = tokensStorage.getToken("TOKEN_KEYCLOAK_REFRESH")
        // Both tokens are required: an access token with no refresh token, or the reverse, yields
        // null rather than a half-filled pair.
        if (access != null && refresh != null) {
            KeycloakTokens(accessToken = access, refreshToken = refresh)
        } else {
            null
        }
    }
}
