/*
 * Models a token refresh call. The Builder copies the endpoint and client settings from
 * KeycloakConfig and adds an optional refresh token, and the built request yields a URL and a
 * parameter map for sending it. Response reads the reply's access_token and refresh_token JSON
 * fields.
 */
package ru.x5.dalnetra.platform.auth.keycloak.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakConfig

@Suppress("PropertyName")
class ExchangeTokenRequest private constructor(
    private val protocol: String,
    private val hostname: String,
    private val port: Int?,
    private val path: String?,
    //common params
    private val grantType: String,
    private val refreshToken: String?,
    private val clientId: String?,
    //in_parameters
    private val scope: String?,
    private val redirectUri: String?
) {
    /**
     * grantType defaults to refresh_token and has no setter, so every request this Builder makes
     * uses that grant.
     */
    data class Builder(
        private val config: KeycloakConfig,
        private var grantType: String = "refresh_token",
        private var refreshToken: String? = null
    ) {
        fun refreshToken(refreshToken: String?) = apply { this.refreshToken = refreshToken }

        fun build(): ExchangeTokenRequest = ExchangeTokenRequest(
            protocol = config.protocol,
            hostname = config.hostname,
            port = config.port,
            path = config.tokenPath,
            grantType = grantType,
            refreshToken = refreshToken,
            clientId = config.clientId,
            scope = config.scope,
            redirectUri = config.redirectUri
        )
    }

    @Serializable
    data class Response(
        @SerialName("access_token") val accessToken: String,
        @SerialName("refresh_token") val refreshToken: String
    )

    val uri: String
        get() {
            return buildString {
                append(protocol)
                append("://")
                append(hostname)
                // A null port adds no port to the URL, so the scheme's default applies.
                if (port != null) append(":$port")
                if (path != null && !path.isBlank()) {
                    if (path.first() == '/') append(path)
                    else append("/$path")
                }
            }
        }

    val parameters: Map<String, String>
        get() = buildMap {
            // grant_type is always sent, while null values are left out rather than sent empty.
            put("grant_type", grantType)
            refreshToken?.let { put("refresh_token", it) }
            clientId?.let { put("client_id", it) }
            scope?.let { put("scope", it) }
            redirectUri?.let { put("redirect_uri", it) }
        }
}
