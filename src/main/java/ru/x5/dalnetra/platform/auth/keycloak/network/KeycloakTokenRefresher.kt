package ru.x5.dalnetra.platform.auth.keycloak.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakConfig
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakTokens

/**
 * Trades a refresh token for a new pair at the token endpoint of [config] (refresh_token grant).
 */
class KeycloakTokenRefresher(
    private val config: KeycloakConfig,
    private val httpClient: HttpClient,
) {
    /**
     * Throws when Keycloak answers 401, which means the refresh token is no longer valid and the
     * session is over; returns null for any other failure (no network, timeout, server error), so
     * the caller may try again later.
     */
    suspend fun refresh(
        refreshToken: String,
        configureRequest: HttpRequestBuilder.() -> Unit = {},
    ): KeycloakTokens? {
        val response = try {
            httpClient.post(GetTokenRequest.Builder(config = config).build().uri) {
                expectSuccess = false
                configureRequest()
                contentType(ContentType.Application.FormUrlEncoded)
                accept(ContentType.Application.Json)
                setBody(
                    FormDataContent(
                        Parameters.build {
                            append("grant_type", "refresh_token")
                            append("refresh_token", refreshToken)
                            append("client_id", config.clientId)
                        }
                    )
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            return null
        }
        if (response.status == HttpStatusCode.Unauthorized) {
            throw ClientRequestException(response, response.bodyAsText())
        }
        if (!response.status.isSuccess()) return null
        val tokens = response.body<GetTokenRequest.Response>()
        return KeycloakTokens(accessToken = tokens.accessToken, refreshToken = tokens.refreshToken)
    }
}
