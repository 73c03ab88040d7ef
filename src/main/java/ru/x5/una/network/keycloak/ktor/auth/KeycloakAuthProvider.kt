/*
 * Builds a Keycloak-backed bearer provider for a Ktor client through a companion invoke, since the
 * class itself is never instantiated. Stored tokens are loaded from the caller and destructured
 * into access and refresh tokens. On refresh, a refresh-token exchange request is built from the
 * current Keycloak config and then posted as a form inside the caller-supplied refreshTokens
 * wrapper, which decides when the exchange block runs. sendWithoutRequest answers true for every
 * request, and no realm is set.
 */
package ru.x5.una.network.keycloak.ktor.auth

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.request.accept
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.contentType

import ru.x5.una.errors.types.KeycloakException
import ru.x5.una.network.keycloak.core.ExchangeTokenRequest
import ru.x5.una.network.keycloak.core.KeycloakConfigProvider
import ru.x5.una.network.keycloak.core.KeycloakTokens
import ru.x5.una.network.keycloak.ktor.BuildConfig

import timber.log.Timber

/**
 * The private constructor leaves KeycloakAuthProvider(...) as a call to the companion invoke only,
 * which returns a KeycloakBearerAuthProvider rather than an instance of this class.
 */
class KeycloakAuthProvider private constructor() {
    companion object {
        /**
         * Creates a bearer auth provider backed by Keycloak.
         *
         * Tokens are loaded through [loadTokens]. On refresh, the old refresh token is exchanged at the
         * Keycloak token endpoint via [keycloakHttpClient]; the exchange is run through [refreshTokens].
         * An unauthorized response from Keycloak is rethrown, any other Keycloak HTTP error yields null.
         */
        operator fun invoke(
            keycloakConfigProvider: KeycloakConfigProvider,
            keycloakHttpClient: HttpClient,
            loadTokens: suspend () -> KeycloakTokens?,
            refreshTokens: suspend (suspend () -> BearerTokens?) -> BearerTokens?,
        ): KeycloakBearerAuthProvider =
            KeycloakBearerAuthProvider(
                refreshTokens = params@{
                    // Without a stored refresh token no exchange can be made, so refresh ends with
                    // null before the config is read or any request is built.
                    val refreshToken = this.oldTokens?.refreshToken ?: return@params null

                    // The request is built outside the wrapper, so the config is read on each
                    // refresh attempt, before refreshTokens decides whether to run the block.
                    val exchangeTokenRequest = ExchangeTokenRequest.Builder(keycloakConfigProvider.get())
                        .refreshToken(refreshToken)
                        .build()

                    refreshTokens {
                        try {
                            val exchangeTokenResponse: ExchangeTokenRequest.Response = keycloakHttpClient.post(exchangeTokenRequest.uri.toString()) {
                                    contentType(ContentType.Application.FormUrlEncoded)
                                    accept(ContentType.Application.Json)
                                    // Each exchange parameter is copied into the form body, which
                                    // is URL-encoded to match the declared content type.
                                    setBody(FormDataContent(Parameters.build {
                                        exchangeTokenRequest.parameters.forEach {
                                            append(it.key, it.value)
                                        }
                                    }))
                                    markAsRefreshTokenRequest()
                                }.body()

                            BearerTokens(exchangeTokenResponse.accessToken, exchangeTokenResponse.refreshToken)
                        } catch (ex: KeycloakException.KeycloakHttpException) {
                            // A 401 is rethrown out of the wrapper; any other code, for example
                            // 400 or 500, is logged only in debug builds and the block returns
                            // null.
                            if (HttpStatusCode.fromValue(ex.responseCode) == HttpStatusCode.Unauthorized) {
                                throw ex
                            }
                            if (BuildConfig.DEBUG) {
                                Timber.e(ex)
                            }
                            null
                        }
                    }
                },
                loadTokens = {
                    loadTokens()?.let { (accessToken, refreshToken) ->
                        BearerTokens(accessToken, refreshToken)
                    }
                },
                sendWithoutRequest = { true },
                realm = null
            )
    }
}
