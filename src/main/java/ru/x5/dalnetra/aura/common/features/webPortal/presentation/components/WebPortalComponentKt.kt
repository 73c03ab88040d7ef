@file:JvmName("WebPortalComponentKt")

package ru.x5.dalnetra.aura.common.features.webPortal.presentation.components

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.serialization.json.Json

/**
 * Минимальное чтение `exp`/`iat` из JWT-payload (без проверки подписи и валидации).
 * Возвращает `exp - iat`, если оно положительно. Любой сбой парсинга → `null`.
 */
@OptIn(ExperimentalEncodingApi::class)
fun accessTokenTtlSeconds(token: String): Long? = runCatching {
        // The "Bearer " prefix is optional. A token with no '.' fails on [1], and runCatching
        // turns that into null.
        val payloadB64 = token.removePrefix("Bearer ").trim().split(".")[1]
        // Pads the payload with '=' to a multiple of 4 before decoding. A length of 10 gets 2
        // characters and becomes 12; a length of 8 gets none, since (4 - 0) % 4 = 0.
        val padded = payloadB64.padEnd(payloadB64.length + (4 - payloadB64.length % 4) % 4, '=')
        val base64Text = padded
        val json = ru.x5.dalnetra.aura.common.features.webPortal.presentation.components.jwtJson.decodeFromString(
            JwtExpIat.serializer(),
            Base64.UrlSafe.decode(base64Text).decodeToString(),
        )
        // A missing exp counts as 0; a missing iat makes the difference zero.
        val ttl = (json.exp ?: 0L) - (json.iat ?: json.exp ?: 0L)
        // A zero or negative difference gives null.
        ttl.takeIf { it > 0L }
    }.getOrNull()

private const val KEEPALIVE_RETRY_SECONDS = 20L

private const val KEEPALIVE_MAX_FAILURES = 5

private const val KEEPALIVE_MAX_BACKOFF_SECONDS = 120L

private const val MIN_REFRESH_INTERVAL_SECONDS = 30L

private const val TAKEN_PHOTOS_LIMIT = 5

private const val REFRESH_SKEW_SECONDS = 30L

private val jwtJson = Json { ignoreUnknownKeys = true; isLenient = true }

private const val STATUS_SUCCESS = "success"

private const val STATUS_ERROR = "error"

private const val DEFAULT_TTL_SECONDS = 300L
