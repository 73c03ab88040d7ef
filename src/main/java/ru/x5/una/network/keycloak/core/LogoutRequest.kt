/*
 * Builder copies the logout endpoint parts, client id and redirect address from a KeycloakConfig,
 * together with a refresh token, into a LogoutRequest. Its uri and parameters properties then
 * supply the target address and the form fields of the call.
 */
package ru.x5.una.network.keycloak.core

import java.net.URI

/**
 * Запрос на logout
 *
 * @param refreshToken contains the refresh token for the user.
 *
 * @param redirectUri contains the URL passed as the redirect_uri parameter.
 */
public class LogoutRequest private constructor(

    private val refreshToken: String,

    private val redirectUri: String,

    private val path: String,

    private val clientId: String,

    private val protocol: String,

    private val hostname: String,

    private val port: Int?
) {

    public val uri: URI
        get() {
            buildString {
                append(protocol)
                append("://")
                append(hostname)
                if (port != null) append(":$port")

                if (path.isNotBlank()) {
                    if (path.first() == '/') {
                        append(path)
                    } else {
                        append("/$path")
                    }
                }
            }.also {
                return URI(it)
            }
        }

    /**
     * grant_type is fixed to refresh_token, alongside the stored token, client id and redirect
     * address.
     */
    public val parameters: Map<String, String>
        get() {
            return mapOf(
                "client_id" to clientId,
                "refresh_token" to refreshToken,
                "grant_type" to "refresh_token",
                "redirect_uri" to redirectUri
            )
        }

    /**
     * Конструктор запроса
     *
     * @param config             параметры для [KeycloakConfig]
     * @param refreshToken       контейнер с refresh token
     */
    public data class Builder(
        private val config: KeycloakConfig,
        private val refreshToken: String
    ) {
        /**
         * The redirect address from the config is turned into a string here with toString.
         */
        public fun build(): LogoutRequest {
            return LogoutRequest(
                refreshToken = refreshToken,
                redirectUri = config.logoutPostRedirectURI.toString(),
                clientId = config.clientId,
                path = config.logoutPath,
                protocol = config.protocol,
                hostname = config.hostname,
                port = config.port
            )
        }
    }
}
