/*
 * Describes a refresh-token exchange against the token endpoint. The Builder copies endpoint and
 * client settings from KeycloakConfig, and the caller supplies only the refresh token, while the
 * grant type defaults to "refresh_token". Unlike the authorization request, uri carries no query,
 * and the grant fields are exposed separately through parameters as a name-to-value map. Response
 * models the JSON reply.
 */
package ru.x5.una.network.keycloak.core

import java.net.URI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class ExchangeTokenRequest private constructor(
    private val protocol: String,
    private val hostname: String,
    private val port: Int?,
    private val path: String?,
    private val grantType: String,
    private val refreshToken: String?,
    private val clientId: String?,
    private val scope: String?,
    private val redirectUri: URI?,
) {
    data class Builder(
        private val config: KeycloakConfig,
        private var grantType: String = "refresh_token",
        private var refreshToken: String? = null,
    ) {
        fun refreshToken(refreshToken: String?) = apply { this.refreshToken = refreshToken }

        fun build() = ExchangeTokenRequest(
            protocol = config.protocol,
            hostname = config.hostname,
            port = config.port,
            path = config.tokenPath,
            grantType = grantType,
            refreshToken = refreshToken,
            clientId = config.clientId,
            scope = config.scope,
            redirectUri = config.redirectUri,
        )
    }

    /**
     * Uses the same assembly as the authorization request, so path "token" becomes "/token", and
     * no query string is appended.
     */
    val uri: URI get() {
        val builder = StringBuilder()
        builder.append(protocol).append("://").append(hostname)
        if (port != null) {
            builder.append(":$port")
        }

        if (!path.isNullOrBlank()) {
            val firstChar = path.first()
            if (firstChar == '/') {
                builder.append(path)
            } else {
                builder.append("/$path")
            }
        }

        return URI(builder.toString())
    }

    /**
     * grant_type is always present, and the other entries appear only when non-null. Values are
     * raw, not URL-encoded, and buildMap keeps insertion order.
     */
    val parameters: Map<String, String> get() {
        return buildMap<String, String> {
            this["grant_type"] = grantType

            refreshToken?.let {
                this["refresh_token"] = it
            }
            clientId?.let {
                this["client_id"] = it
            }
            scope?.let {
                this["scope"] = it
            }
            redirectUri?.let {
                this["redirect_uri"] = it.toString()
            }
        }
    }

    /**
     * Both fields are non-null and have no defaults, so kotlinx deserialization fails if either
     * key is missing from the reply.
     */
    @Serializable
    data class Response(
        @SerialName("access_token")
        val accessToken: String,
        @SerialName("refresh_token")
        val refreshToken: String,
    )
}
