/*
 * Builds a Keycloak logout call from a KeycloakConfig and a refresh token, then sends it. Builder
 * copies the endpoint and client settings from the config into a LogoutRequest, getUri assembles
 * the target URL, getParameters supplies the form fields, and the execute extension posts those
 * fields through a supplied HttpClient.
 */
package ru.x5.dalnetra.platform.auth.keycloak.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Parameters
import io.ktor.http.contentType
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakConfig

class LogoutRequest private constructor(
    private val refreshToken: String,
    private val redirectUri: String,
    private val path: String,
    private val clientId: String,
    private val protocol: String,
    private val hostname: String?,
    private val port: Int?
) {

    fun getUri(): String = buildString {
        append(protocol)
        append("://")
        append(hostname)
        if (port != null) {
            append(":$port")
        }
        // A blank path adds nothing, and a slash is inserted only when the path lacks a leading
        // one, so the path never gets a doubled separator.
        if(!this@LogoutRequest.path.isBlank()){
            if(this@LogoutRequest.path.first() == '/'){
                append(path)
            } else {
                append("/${path}")
            }
        }
    }

    /**
     * All four keys are always present, and their values are passed through without checks for
     * emptiness.
     */
    fun getParameters(): Map<String, String> = buildMap {
        put(KEY_CLIENT_ID, clientId)
        put(KEY_REFRESH_TOKEN, refreshToken)
        put(KEY_GRANT_TYPE, GRANT_TYPE_REFRESH_TOKEN)
        put(KEY_REDIRECT_URI, redirectUri)
    }

    data class Builder(
        private val config: KeycloakConfig,
        private val refreshToken: String
    ) {
        /**
         * Each call reads the config again, so a later build reflects the config's current values.
         */
        fun build() = LogoutRequest(
            refreshToken = refreshToken,
            redirectUri = config.logoutPostRedirectURI,
            clientId = config.clientId,
            path = config.logoutPath,
            protocol = config.protocol,
            hostname = config.hostname,
            port = config.port
        )
    }

    companion object {
        private const val KEY_CLIENT_ID = "client_id"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_GRANT_TYPE = "grant_type"
        private const val KEY_REDIRECT_URI = "redirect_uri"

        private const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
    }

}

/**
 * Posts the logout parameters as a form-urlencoded body and reads the response as [Unit].
 */
suspend fun LogoutRequest.execute(keycloakHttpClient: HttpClient) {
    keycloakHttpClient.post(getUri()) {
        contentType(ContentType.Application.FormUrlEncoded)
        accept(ContentType.Application.Json)
        // buildMap keeps insertion order, so the form fields are sent in the order getParameters
        // puts them.
        setBody(FormDataContent(Parameters.build {
            getParameters().forEach { parameter ->
                append(parameter.key, parameter.value)
            }
        }))
    }.body<Unit>()
}
