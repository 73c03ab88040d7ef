/*
 * Models a decoded JWT as a header plus a claim set, each decoded from JSON with
 * kotlinx.serialization.
 */
package ru.x5.una.network.keycloak.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the two nested parts carry serializer annotations; this class just pairs them.
 */
data class JwtToken(
    val header: Header,
    val body: Body
) {

    /**
     * Every claim is nullable with a null default, so a token missing any claim still decodes;
     * SerialName maps the snake_case claim keys to these properties.
     */
    @Serializable
    data class Body(
        val iat: Long? = null,
        @SerialName("auth_time") val authTime: Long? = null,
        val jti: String? = null,
        val iss: String? = null,
        val aud: String? = null,
        val sub: String? = null,
        val typ: String? = null,
        val azp: String? = null,
        @SerialName("session_state") val sessionState: String? = null,
        val acr: String? = null,
        val scope: String? = null,
        val sid: String? = null,
        @SerialName("email_verified") val emailVerified: Boolean? = null,
        val email: String? = null,
    )

    /**
     * Header fields follow the same null-default rule as the body.
     */
    @Serializable
    data class Header(
        val alg: String? = null,
        val typ: String? = null,
        val kid: String? = null
    )

}
