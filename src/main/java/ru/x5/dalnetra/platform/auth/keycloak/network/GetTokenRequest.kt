/*
 * Describes one form-encoded token request to an authorization server's token endpoint and the
 * tokens it returns. The Builder holds the grant type, authorization code and code verifier, and
 * build() takes the protocol, host, port, token path, client id, scope and redirect URI from the
 * config. The built request exposes the endpoint URL through uri and the form fields through
 * parameters. Response holds the access and refresh tokens read from the JSON reply.
 */
package ru.x5.dalnetra.platform.auth.keycloak.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakConfig

class GetTokenRequest private constructor(
    private val protocol: String,
    private val hostname: String,
    private val port: Int?,
    private val path: String?,
    private val grantType: String,
    private val code: String?,
    private val clientId: String?,
    private val scope: String?,
    private val redirectUri: String?,
    private val codeVerifier: String?,
) {
    @Suppress("MemberVisibilityCanBePrivate")
    val uri: String
        get() {
            return buildString {
                append(protocol)
                append("://")
                append(hostname)
                port?.let { append(":${it}") }
                if (path?.isBlank() == false) {
                    // The blank check above guarantees a first character, so first() cannot throw
                    // here.
                    path.first().let { if (it == '/') append(path) else append("/${path}") }
                }
            }
        }

    @Suppress("MemberVisibilityCanBePrivate")
    val parameters: Map<String, String>
        get() {
            // grant_type is always sent. Each optional field becomes an entry only when it is
            // non-null, so a missing config value drops the field instead of sending an empty one.
            return buildMap {
                put("grant_type", grantType)
                code?.let { put("code", it) }
                clientId?.let { put("client_id", it) }
                scope?.let { put("scope", it) }
                redirectUri?.let { put("redirect_uri", it) }
                codeVerifier?.let { put("code_verifier", it) }
            }
        }

    /**
     * grantType has no setter, so it stays "authorization_code" unless a value is passed to the
     * constructor.
     */
    data class Builder(
        private val config: KeycloakConfig,
        private var grantType: String = "authorization_code",
        private var code: String? = null,
        private var codeVerifier: String? = null,
    ) {
        /**
         * Mutates this builder and returns it for chaining. Passing null removes "code" from the
         * built request's parameters.
         */
        fun code(code: String?): Builder {
            this.code = code
            return this
        }

        fun codeVerifier(codeVerifier: String?): Builder {
            this.codeVerifier = codeVerifier
            return this
        }

        // clientId, scope and redirectUri come from the config
        fun build(): GetTokenRequest {
            return GetTokenRequest(
                protocol = config.protocol,
                hostname = config.hostname,
                port = config.port,
                path = config.tokenPath,
                grantType = grantType,
                code = code,
                clientId = config.clientId,
                scope = config.scope,
                redirectUri = config.redirectUri,
                codeVerifier = codeVerifier,
            )
        }
    }

    /**
     * Both tokens are non-null, so a JSON reply missing either field fails to decode.
     */
    @Serializable
    data class Response(
        @SerialName("access_token")
        val accessToken: String,
        @SerialName("refresh_token")
        val refreshToken: String,
    )
}
