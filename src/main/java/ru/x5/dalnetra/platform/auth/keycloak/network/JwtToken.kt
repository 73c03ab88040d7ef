package ru.x5.dalnetra.platform.auth.keycloak.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.io.encoding.Base64
import kotlinx.serialization.json.Json

/**
 * JwtToken
 * @property header Header
 * @property body Body
 */
@Serializable
data class JwtToken(
    val header: Header,
    val body: Body
) {
    /**
     * Header
     * @property alg String?
     * @property typ String?
     * @property kid String?
     */
    @Serializable
    data class Header(
        val alg: String? = null,
        val typ: String? = null,
        val kid: String? = null
    )

    /**
     * Body
     * @property iat Long?
     * @property authTime Long?
     * @property jti String?
     * @property iss String?
     * @property aud String?
     * @property sub String?
     * @property typ String?
     * @property azp String?
     * @property sessionState String?
     * @property acr String?
     * @property scope String?
     * @property sid String?
     * @property emailVerified Boolean?
     * @property email String?
     */
    @Serializable
    data class Body(
        val iat: Long? = null,
        @SerialName("auth_time")
        val authTime: Long? = null,
        val jti: String? = null,
        val iss: String? = null,
        val aud: String? = null,
        val sub: String? = null,
        val typ: String? = null,
        val azp: String? = null,
        @SerialName("session_state")
        val sessionState: String? = null,
        val acr: String? = null,
        val scope: String? = null,
        val sid: String? = null,
        @SerialName("email_verified")
        val emailVerified: Boolean? = null,
        val email: String? = null,
    )
}

internal fun decodeToken(encodedToken: String): JwtToken? {
    val tokenHeaderBody = encodedToken.split(".")
    // A token with fewer than two dot-separated segments yields null; any third segment is never
    // read.
    if (tokenHeaderBody.size < 2) return null

    val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        encodeDefaults = true
        prettyPrint = true
        isLenient = true
    }

    // Any Base64 or JSON failure in either segment yields null instead of throwing.
    return runCatching {
        val decodedHeader = Base64.UrlSafe.decode(tokenHeaderBody[0].let { it.padEnd((it.length + 3) / 4 * 4, '=') })
            .decodeToString()
        val parsedHeader: JwtToken.Header = json.decodeFromString(decodedHeader)

        val decodedBody = Base64.UrlSafe.decode(tokenHeaderBody[1].let { it.padEnd((it.length + 3) / 4 * 4, '=') })
            .decodeToString()
        val parsedBody: JwtToken.Body = json.decodeFromString(decodedBody)

        JwtToken(
            header = parsedHeader,
            body = parsedBody,
        )
    }.getOrNull()
}
