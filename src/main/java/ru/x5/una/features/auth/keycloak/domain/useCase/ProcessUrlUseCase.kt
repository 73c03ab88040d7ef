/*
 * Classifies a URL string as an authorization code, a plain web link, a contact action or nothing,
 * by its scheme and host.
 */
package ru.x5.una.features.auth.keycloak.domain.useCase

import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProcessUrlUseCase() {
    sealed class Result {
        data object Nothing : Result()
        data class Url(val value: String) : Result()
        data class AuthorizationCode(val value: String) : Result()
        data class Action(val uri: URI) : Result()
    }

    suspend operator fun invoke(url: String): Result = withContext(Dispatchers.Default) {
        // Malformed input makes the URI constructor throw URISyntaxException, which reaches the
        // caller.
        val uri = URI(url)

        // A relative URL has a null scheme and yields Nothing. On the auth host, the query
        // "a=1&code=xyz" yields AuthorizationCode("xyz"), while a missing code yields Url.
        when (uri.scheme) {
            "http", "https" -> when (uri.host) {
                "auth.example" -> uri.query
                    ?.split("&")
                    ?.firstOrNull { it.startsWith("code=") }
                    ?.replace("code=", "")
                    ?.let { Result.AuthorizationCode(it) }
                    ?: Result.Url(uri.toString())
                else -> Result.Url(uri.toString())
            }
            in listOf("tel", "mailto", "sms", "smsto", "mms", "mmsto", "callto") -> Result.Action(uri)
            else -> Result.Nothing
        }
    }
}
