/*
 * Answers 401 responses by retrying the request with a fresh access token. It skips a second 401
 * in a row and challenges that are not Bearer. Under a lock it compares the token the failed
 * request carried with the stored one: if they differ, it reuses the stored token. Otherwise it
 * runs a refresh-token exchange through KeycloakApi, stores the result via TokensProvider, and
 * retries with the new token. Returning null tells OkHttp to stop and hand the 401 to the caller.
 */
package ru.x5.una.network.keycloak.retrofit

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import ru.x5.una.network.keycloak.core.ExchangeTokenRequest
import ru.x5.una.network.keycloak.core.KeycloakConfig
import ru.x5.una.network.keycloak.core.KeycloakConfigProvider
import ru.x5.una.providers.token.model.KeycloakBearerTokens
import ru.x5.una.providers.token.provider.TokensProvider
import timber.log.Timber

class KeycloakAuthenticator(
    private val tokensProvider: TokensProvider,
    private val keycloakConfigProvider: KeycloakConfigProvider,
    private val keycloakApi: KeycloakApi,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // A 401 that follows an earlier 401 is not refreshed again.
        if (response.priorResponse?.code == 401) return null
        val bearToken = response.headers(WWW_AUTHENTICATE_HEADER)
        // Retries only when there is no challenge header or one of its values uses the "Bearer" scheme.
        if (!bearToken.isEmpty() && bearToken.none { it.trim().substringBefore(' ').equals(BEARER_AUTH_SCHEMA, ignoreCase = true) })
            return null

        // Taken from the request that got the 401, so a refresh finished by another thread shows
        // up as a changed token.
        val oldToken = response.request.header(HEADER_AUTHORIZATION)?.removePrefix("$TOKEN_TYPE ")

        // Locking on this instance lets only one thread refresh at a time; threads that waited
        // find the token changed and skip the exchange. Example: the request was sent with "abc"
        // and the store now holds "xyz", so the retry carries "Bearer xyz".
        return synchronized(this) {
            val updatedTokens = tokensProvider.getBlocking().keycloakTokens
            val newToken = updatedTokens?.accessToken
            // Another request has already refreshed the token while we were waiting
            if (oldToken != newToken)
                // If the store now holds no token, this returns null and no retry is made.
                return@synchronized newToken

           runBlocking {
               runCatching {
                    // A separate Job keeps a failed exchange from cancelling runBlocking; the
                    // error surfaces at await, mapCatching catches it, and the result is null, so
                    // no retry.
                    async(Job()) {
                        tokensProvider.updateKeycloakTokens {
                            generateExchangeTokenRequest(updatedTokens?.refreshToken, keycloakConfigProvider.get())
                                .let {
                                    keycloakApi.exchangeToken(
                                            url = it.uri.toString(),
                                            parameters = it.parameters
                                    ).let { (accessToken, refreshToken) ->
                                        KeycloakBearerTokens(accessToken, refreshToken)
                                    }
                            }
                        }
                    }
                }.mapCatching { it.await()?.accessToken }
                 .onFailure { if (BuildConfig.DEBUG) Timber.e(it) }
                 .getOrNull()
           }
        }?.run {
            response.request.newBuilder()
                .header(HEADER_AUTHORIZATION, "$TOKEN_TYPE $this")
                .build()
        }

    }

}

private fun generateExchangeTokenRequest(
    refreshToken: String?,
    keycloakConfig: KeycloakConfig
): ExchangeTokenRequest {
    return ExchangeTokenRequest.Builder(keycloakConfig)
        .refreshToken(refreshToken)
        .build()
}

private const val WWW_AUTHENTICATE_HEADER = "www-authenticate"
private const val BEARER_AUTH_SCHEMA = "Bearer"
