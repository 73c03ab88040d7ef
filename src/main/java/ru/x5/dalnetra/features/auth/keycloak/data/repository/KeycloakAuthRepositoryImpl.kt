/*
 * Carries out the Keycloak sign-in steps: making a code verifier, building the authorization URL,
 * sorting URLs intercepted during login, exchanging the code for tokens and storing them. The
 * caller passes the same verifier to generateAuthorizationUrl and getTokens, takes the code from
 * processUrl, and must call saveTokens explicitly.
 */
package ru.x5.dalnetra.features.auth.keycloak.data.repository

import io.ktor.client.HttpClient
import io.ktor.http.Url

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.features.auth.keycloak.domain.model.ProcessedInterceptedKeycloakUrlResult
import ru.x5.dalnetra.features.auth.keycloak.domain.repository.KeycloakAuthRepository
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakConfig
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakHelper
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakTokens
import ru.x5.dalnetra.platform.auth.keycloak.network.buildAuthorizationRequest
import ru.x5.dalnetra.platform.auth.keycloak.network.buildGetTokensRequest
import ru.x5.dalnetra.platform.auth.keycloak.network.execute

internal class KeycloakAuthRepositoryImpl(
    private val keycloakConfig: KeycloakConfig,
    private val keycloakHttpClient: HttpClient,
    private val tokensStorage: TokensStorage,
) : KeycloakAuthRepository {

    /**
     * Verifier generation and URL building run on Dispatchers.IO, so callers may invoke them from
     * the main thread.
     */
    override suspend fun generateCodeVerifier(): String {
        return withContext(Dispatchers.IO) {
            KeycloakHelper.generateCodeVerifier()
        }
    }

    override suspend fun generateAuthorizationUrl(codeVerifier: String): String {
        return withContext(Dispatchers.IO) {
            buildAuthorizationRequest(keycloakConfig, codeVerifier).uri
        }
    }

    /**
     * Runs on the caller's context. Branch order matters: the callback host is matched exactly
     * before the prefix checks, and other http(s) hosts fall through to Url.
     */
    override suspend fun processUrl(
        url: String,
    ): ProcessedInterceptedKeycloakUrlResult {
        val urlDomain = Url(url)
        return when (urlDomain.protocol.name) {
            "http", "https" -> {
                when {
                    urlDomain.host == "auth-callback.example" -> {
                        val authorizationCode = urlDomain
                            .encodedQuery
                            .split("&")
                            .firstOrNull { it.startsWith("code=") }
                            ?.replace("code=", "")
                        if (authorizationCode != null) {
                            ProcessedInterceptedKeycloakUrlResult.AuthorizationCode(authorizationCode)
                        } else {
                            // A callback without a code parameter is returned as an ordinary Url.
                            ProcessedInterceptedKeycloakUrlResult.Url(urlDomain.toString())
                        }
                    }
                    // Hosts beginning with key yield Nothing; hosts beginning with support yield
                    // Action.
                    urlDomain.host.startsWith("key") -> ProcessedInterceptedKeycloakUrlResult.Nothing
                    urlDomain.host.startsWith("support") -> ProcessedInterceptedKeycloakUrlResult.Action(urlDomain.toString())
                    else -> ProcessedInterceptedKeycloakUrlResult.Url(urlDomain.toString())
                }
            }
            else -> {
                // Listed non-web schemes such as tel or mailto become Action; any other scheme
                // yields Nothing.
                if (urlDomain.protocol.name in arrayOf("tel", "mailto", "sms", "smsto", "mms", "mmsto", "callto")) {
                    ProcessedInterceptedKeycloakUrlResult.Action(urlDomain.toString())
                } else {
                    ProcessedInterceptedKeycloakUrlResult.Nothing
                }
            }
        }
    }

    override suspend fun getTokens(
        codeVerifier: String,
        authorizationCode: String,
    ): KeycloakTokens {
        return withContext(Dispatchers.IO) {
            val request = buildGetTokensRequest(
                config = keycloakConfig,
                codeVerifier = codeVerifier,
                authorizationCode = authorizationCode,
            )
            // Only the access and refresh tokens are kept from the response, and they are not
            // stored here.
            val tokenResponse = request.execute(keycloakHttpClient)
            KeycloakTokens(
                accessToken = tokenResponse.accessToken,
                refreshToken = tokenResponse.refreshToken,
            )
        }
    }

    /**
     * Writes both tokens on the caller's context, without switching to Dispatchers.IO.
     */
    override suspend fun saveTokens(accessToken: String, refreshToken: String) {
        tokensStorage.saveKeycloakTokens(accessToken = accessToken, refreshToken = refreshToken)
    }
}
