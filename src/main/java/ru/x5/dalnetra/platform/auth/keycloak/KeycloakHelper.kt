package ru.x5.dalnetra.platform.auth.keycloak

import java.security.SecureRandom
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.random.asKotlinRandom

import org.kotlincrypto.hash.sha2.SHA256

/**
 * The unreserved characters that a PKCE code verifier may hold (RFC 7636).
 */
private val symbols: List<Char> = ('A'..'Z') + ('a'..'z') + ('0'..'9') + listOf('-', '.', '_', '~')

@OptIn(ExperimentalEncodingApi::class)
object KeycloakHelper {
    // PKCE code verifier: 32 random symbols, base64url-encoded without padding
    fun generateCodeVerifier(): String {
        val random = SecureRandom().asKotlinRandom()
        return Base64.UrlSafe.encode(
            (1..32)
                .map { symbols.random(random) }
                .joinToString("")
                .encodeToByteArray()
        ).replace("=", "")
    }

    // PKCE code challenge: base64url(SHA-256(verifier)) without padding
    fun generateCodeChallenge(codeVerifier: String): String {
        return Base64.UrlSafe.encode(SHA256().digest(codeVerifier.encodeToByteArray()))
            .replace("=", "")
    }

}
