/*
 * Stores a Keycloak access and refresh token pair through the TokensProvider taken from Koin's
 * root scope, logging before and after the save.
 */
package ru.x5.dalnetra.mrm_una.bridge.token

import co.touchlab.kermit.Logger
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import ru.x5.una.providers.token.model.KeycloakBearerTokens
import ru.x5.una.providers.token.provider.TokensProvider

@OptIn(KoinInternalApi::class)
@Suppress("UnusedPrivateMember")
suspend fun saveUnaKeycloakTokens(accessToken: String, refreshToken: String) {
  // Resolves from the global Koin context, so Koin must already be started before this runs,
  // otherwise the lookup throws.
  val tokensProvider = GlobalContext.get().scopeRegistry.rootScope.get<TokensProvider>()
  Logger.d("saveUnaKeycloakTokens(): $tokensProvider")

  val tokens = KeycloakBearerTokens(accessToken, refreshToken)
  tokensProvider.setKeycloakTokens(tokens)
  Logger.d("Una tokens saved")
}
