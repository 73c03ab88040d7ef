package ru.x5.dalnetra.platform.auth.keycloak.network

import kotlin.io.encoding.Base64
import kotlinx.serialization.json.Json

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
        val decodedHeader = Base64.UrlSafe.decode(tokenHeaderBody[0])
            .decodeToString()
        val parsedHeader: JwtToken.Header = json.decodeFromString(decodedHeader)

        val decodedBody = Base64.UrlSafe.decode(tokenHeaderBody[1])
            .decodeToString()
        val parsedBody: JwtToken.Body = json.decodeFromString(decodedBody)

        JwtToken(
            header = parsedHeader,
            body = parsedBody,
        )
    }.getOrNull()
}
