/*
 * Builds a token-endpoint request. The Builder takes a KeycloakConfig plus a per-call
 * authorization code and code verifier, and build() merges them into an immutable GetTokenRequest.
 * Callers then read uri for the endpoint address and parameters for the form fields. Response maps
 * the JSON reply's access_token and refresh_token.
 */
package ru.x5.una.network.keycloak.core

import java.net.URI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class GetTokenRequest private constructor(
    private val protocol: String,
    private val hostname: String,
    private val port: Int?,
    private val path: String?,
    private val grantType: String,
    private val code: String?,
    private val clientId: String?,
    private val scope: String?,
    private val redirectUri: URI?,
    private val codeVerifier: String?,
) {

    /**
     * grantType has no setter, so every built request uses authorization_code unless the Builder
     * is constructed with another value.
     */
    data class Builder(
        private val config: KeycloakConfig,
        private var grantType: String = "authorization_code",
        private var code: String? = null,
        private var codeVerifier: String? = null,
    ) {

        fun code(code: String?): Builder {
            this.code = code
            return this
        }

        fun codeVerifier(codeVerifier: String?): Builder {
            this.codeVerifier = codeVerifier
            return this
        }

        fun build(): GetTokenRequest {
            return GetTokenRequest(
                protocol = config.protocol,
                hostname = config.hostname,
                port = config.port,
                path = config.tokenPath,
                grantType = this.grantType,
                code = this.code,
                clientId = config.clientId,
                scope = config.scope,
                redirectUri = config.redirectUri,
                codeVerifier = this.codeVerifier
            )
        }
    }

    @Serializable
    data class Response(
        @SerialName("access_token") val accessToken: String,
        @SerialName("refresh_token") val refreshToken: String,
    )

    val uri: URI get() {
        val sb = StringBuilder()

        sb.append(this.protocol)
        sb.append("://")
        sb.append(this.hostname)
        if (this.port != null) {
            sb.append(":${this.port}")
        }
        if (!this.path.isNullOrBlank()) {
            val first = this.path.first()
            when {
                first == '/' -> sb.append(this.path)
                else -> sb.append("/${this.path}")
            }
        }

        val uri = sb.toString()
        return URI(uri)
    }

    /**
     * Null fields are left out rather than sent empty, and grant_type is always present. The map
     * is rebuilt on each read.
     */
    val parameters: Map<String, String> get() = buildMap {
        put("grant_type", grantType)
        code?.let { put("code", it) }
        clientId?.let { put("client_id", it) }
        scope?.let { put("scope", it) }
        redirectUri?.let { put("redirect_uri", it.toString()) }
        codeVerifier?.let { put("code_verifier", it) }
    }
}
