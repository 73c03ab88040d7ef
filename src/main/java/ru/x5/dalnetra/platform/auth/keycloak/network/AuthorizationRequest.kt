/*
 * Builds a Keycloak authorization URL. Builder.build copies the server address, path, client
 * settings, scope, redirect URI and challenge method from KeycloakConfig, and takes state and code
 * challenge from the builder. The uri getter then assembles these into a query string.
 */
package ru.x5.dalnetra.platform.auth.keycloak.network

import io.ktor.http.encodeURLParameter

import ru.x5.dalnetra.platform.auth.keycloak.KeycloakConfig

class AuthorizationRequest private constructor(
	private val protocol: String,
	private val hostname: String,
	private val port: Int?,
	private val path: String?,
	private val clientId: String?,
	private val responseType: String?,
	private val state: String?,

	private val scope: String?,
	private val redirectUri: String?,
	private val codeChallengeMethod: String?,
	private val codeChallenge: String?,
) {
	/**
	 * The getter rebuilds the string on every read; nothing is cached.
	 */
	val uri: String
		get() {
			val uriBuilder = StringBuilder()
			uriBuilder.append(protocol)
			uriBuilder.append("://")
			uriBuilder.append(hostname)
			if (port != null) {
				uriBuilder.append(":$port")
			}
			// Null or blank paths are left out. "auth" and "/auth" both become "/auth", so the
			// host and path always have exactly one slash between them.
			if (!path.isNullOrBlank()) {
				val pathFirst = path.first()
				if (pathFirst == '/') {
					uriBuilder.append(path)
				} else {
					uriBuilder.append("/$path")
				}
			}

			val params = mutableListOf<Pair<String, String>>()
			clientId?.let { params.add("client_id" to it.encodeURLParameter()) }
			responseType?.let { params.add("response_type" to it.encodeURLParameter()) }
			state?.let { params.add("state" to it.encodeURLParameter()) }

			scope?.let { params.add("scope" to it.encodeURLParameter()) }
			redirectUri?.let { params.add("redirect_uri" to it.encodeURLParameter()) }
			codeChallengeMethod?.let { params.add("code_challenge_method" to it.encodeURLParameter()) }
			codeChallenge?.let { params.add("code_challenge" to it.encodeURLParameter()) }

			// With no non-null parameters, the URL has no trailing '?'.
			if (params.isNotEmpty()) {
				uriBuilder.append("?")
				uriBuilder.append(params.joinToString("&") { "${it.first}=${it.second}" })
			}

			return uriBuilder.toString()
		}

	/**
	 * Only state and codeChallenge have setters. build reads scope, redirect URI and challenge
	 * method from config, not from the builder's fields of the same names.
	 */
	data class Builder(
		private val config: KeycloakConfig,

		private var state: String? = null,
		private var scope: String? = null,
		private var redirectUri: String? = null,
		private var codeChallengeMethod: String? = null,
		private var codeChallenge: String? = null
	) {
		fun state(state: String?) = apply { this.state = state }
		fun codeChallenge(codeChallenge: String?) = apply { this.codeChallenge = codeChallenge }

		fun build() = AuthorizationRequest(
			config.protocol,
			config.hostname,
			config.port,
			config.authPath,
			config.clientId,
			config.authResponseType,
			state,
			config.scope,
			config.redirectUri,
			config.authCodeChallengeMethod,
			codeChallenge
		)
	}
}
