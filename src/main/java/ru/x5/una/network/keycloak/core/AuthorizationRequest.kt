/*
 * Builds the authorization-endpoint URI for a Keycloak login request. A Builder takes a
 * KeycloakConfig and lets the caller set only the per-request state and code challenge. Its
 * build() copies every other value from the config into an immutable request, whose uri property
 * assembles scheme, host, optional port, path and a query string from whichever parameters are
 * non-null.
 */
package ru.x5.una.network.keycloak.core

import java.net.URI
import java.net.URLEncoder

/**
 * Charset name passed to URLEncoder.encode for every query value.
 */
private const val UTF_8 = "utf-8"

class AuthorizationRequest private constructor(
    private val protocol: String,
    private val hostname: String,
    private val port: Int?,
    private val path: String?,
    private val clientId: String?,
    private val responseType: String?,
    private val state: String?,
    private val scope: String?,
    private val redirectUri: URI?,
    private val codeChallengeMethod: String?,
    private val codeChallenge: String?,
) {
    /**
     * Setters return the builder through apply, so calls chain, e.g.
     * Builder(config).state(s).codeChallenge(c).build().
     */
    data class Builder(
        private val config: KeycloakConfig,
        private var state: String? = null,
        private var scope: String? = null,
        private var redirectUri: URI? = null,
        private var codeChallengeMethod: String? = null,
        private var codeChallenge: String? = null,
    ) {
        fun state(state: String?) = apply { this.state = state }

        fun codeChallenge(codeChallenge: String?) = apply { this.codeChallenge = codeChallenge }

        fun build() = AuthorizationRequest(
            protocol = config.protocol,
            hostname = config.hostname,
            port = config.port,
            path = config.authPath,
            clientId = config.clientId,
            responseType = config.authResponseType,
            state = state,
            scope = config.scope,
            redirectUri = config.redirectUri,
            codeChallengeMethod = config.authCodeChallengeMethod,
            codeChallenge = codeChallenge,
        )
    }

    val uri: URI get() {
        val builder = StringBuilder()
        builder.append(protocol).append("://").append(hostname)
        if (port != null) {
            builder.append(":" + port)
        }

        // A null or blank path adds nothing, and a path without a leading slash gets one, so
        // "auth" and "/auth" both yield "host/auth".
        if (!path.isNullOrBlank()) {
            val firstChar = path[0]
            if (firstChar == '/') {
                builder.append(path)
            } else {
                builder.append("/" + path)
            }
        }

        // Pairs are added in a fixed order, and a null value drops its pair rather than emitting
        // an empty one. Each value is form-encoded, so a space becomes "+" and "/" in the redirect
        // URI becomes "%2F".
        val queryParams = mutableListOf<Pair<String, String>>()
        if (clientId != null) {
            queryParams.add("client_id" to URLEncoder.encode(clientId, UTF_8))
        }
        if (responseType != null) {
            queryParams.add("response_type" to URLEncoder.encode(responseType, UTF_8))
        }
        if (state != null) {
            queryParams.add("state" to URLEncoder.encode(state, UTF_8))
        }
        if (scope != null) {
            queryParams.add("scope" to URLEncoder.encode(scope, UTF_8))
        }
        if (redirectUri != null) {
            queryParams.add("redirect_uri" to URLEncoder.encode(redirectUri.toString(), UTF_8))
        }
        if (codeChallengeMethod != null) {
            queryParams.add("code_challenge_method" to URLEncoder.encode(codeChallengeMethod, UTF_8))
        }
        if (codeChallenge != null) {
            queryParams.add("code_challenge" to URLEncoder.encode(codeChallenge, UTF_8))
        }

        // When every parameter is null, the URI has no "?" at all.
        if (queryParams.isNotEmpty()) {
            builder.append("?")
            val queryString = queryParams.joinToString("&") { "${it.first}=${it.second}" }
            builder.append(queryString)
        }

        // The URI constructor throws URISyntaxException if the assembled string is malformed.
        return URI(builder.toString())
    }
}
