/*
 * Produces the two PKCE values and reads the header and payload of a JWT without checking its
 * signature. generateCodeChallenge takes the string returned by generateCodeVerifier, so the
 * verifier is made first and kept while its hash is sent. decodeToken works on its own and returns
 * null instead of throwing.
 */
package ru.x5.una.network.keycloak.core

import java.security.MessageDigest
import java.security.SecureRandom
import kotlin.random.asKotlinRandom
import kotlin.io.encoding.Base64
import kotlinx.serialization.json.Json

public object KeycloakHelper {

    /**
     * Генерация code verifier
     */
    public fun generateCodeVerifier(): String {
        // There are 62 alphanumeric symbols, and 32 are drawn with a SecureRandom source. That
        // gives 32 ASCII bytes, which Base64 turns into 44 characters; the one trailing '=' is
        // removed, so the verifier is 43 characters long.
        val symbols = ('0'..'9') + ('a'..'z') + ('A'..'Z')
        val random = SecureRandom().asKotlinRandom()
        return Base64.UrlSafe
            .encode(
                (1..32).map { symbols.random(random) }.joinToString(separator = "")
                    .encodeToByteArray()
            ).replace(
                oldValue = "=",
                newValue = ""
            )
    }

    /**
     * Генерация code challenge
     */
    public fun generateCodeChallenge(codeVerifier: String): String {
        // The SHA-256 digest is always 32 bytes, so the unpadded URL-safe Base64 challenge is
        // always 43 characters.
        val digest = MessageDigest.getInstance("SHA-256")
        return Base64.UrlSafe
            .encode(digest.digest(codeVerifier.encodeToByteArray()))
            .replace(
                oldValue = "=",
                newValue = ""
            )
    }

    /**
     * Получение вспомогательной информации из JWT токена
     *
     * `header`
     *
     * ```
     * {
     *   "alg": "RS256",
     *   "typ": "JWT"
     * }
     * ```
     *
     * `body`
     *
     * ```
     * {
     *   "exp": 1744288591,
     *   "iat": 1744287391,
     *   "aud": "account",
     *   "sub": "00000000-0000-0000-0000-000000000001",
     *   "azp": "account-services",
     *   "sid": "00000000-0000-0000-0000-000000000002",
     *   "email_verified": true
     * }
     * ```
     *
     * @param encodedToken JWT токен
     */
    public fun decodeToken(encodedToken: String): JwtToken? {
        // Only the first two dot-separated sections are read, and a string with no dot, such as an
        // empty one, yields null.
        val tokenSections = encodedToken.split(".")
        if (tokenSections.size < 2) {
            return null
        }

        val format = Json {
            ignoreUnknownKeys = true
            explicitNulls = false
            encodeDefaults = true
            prettyPrint = true
            isLenient = true
        }

        // Any Base64 or JSON failure inside is caught and control falls through to the final null;
        // the inner return leaves decodeToken directly.
        runCatching {
            // JWT sections omit Base64 padding, so it is restored to a multiple of four: a
            // 10-character section becomes 12 characters ending in two '='.
            val headerJson = String(
                bytes = Base64.UrlSafe.decode(tokenSections[0].let { it.padEnd((it.length + 3) / 4 * 4, '=') }),
                charset = Charsets.UTF_8
            )

            val header = format.decodeFromString<JwtToken.Header>(headerJson)

            val bodyJson = String(
                bytes = Base64.UrlSafe.decode(tokenSections[1].let { it.padEnd((it.length + 3) / 4 * 4, '=') }),
                charset = Charsets.UTF_8
            )

            val body = format.decodeFromString<JwtToken.Body>(bodyJson)

            return JwtToken(
                header = header,
                body = body
            )
        }

        return null
    }
}
