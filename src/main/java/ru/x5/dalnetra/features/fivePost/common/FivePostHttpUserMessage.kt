/*
 * Turns the body of a client-error HTTP response into a readable message for the UI. Only a
 * ClientRequestException with a non-blank body is used. The body is decoded as
 * FivePostOmsErrorBody. Then errorDescription and message are each tried as a JSON list of field
 * errors, falling back to their raw text, and detail comes last. A decoding failure gives null
 * instead of an exception.
 */
package ru.x5.dalnetra.features.fivePost.common

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException.HttpException

/**
 * Ignoring unknown keys and lenient mode let extra server fields and loosely quoted JSON decode
 * without throwing.
 */
private val fivePostOmsErrorJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

private fun humanizeFieldErrors(raw: String?): String? {
    val text = raw?.takeIf { it.isNotBlank() } ?: return null
    val fields = try {
        fivePostOmsErrorJson.decodeFromString(
            ListSerializer(FivePostOmsErrorBody.RequestParamError.serializer()),
            text,
        )
    } catch (_: SerializationException) {
        null
    }
    // A body of [{"name":"phone","message":"is empty"}] becomes "Поле 'phone' is empty", with
    // entries joined by ", ". An empty list joins to blank, so the raw text is returned.
    val joined = fields?.joinToString { "Поле '${it.name}' ${it.message}" }
    return when {
        !joined.isNullOrBlank() -> joined
        else -> text
    }
}

/**
 * Понятный текст для UI пакомата (из тела ответа [HttpException.ClientRequestException])
 */
fun Throwable.fivePostHttpUserMessage(): String? {
    val http = this as? HttpException ?: return null
    if (http !is HttpException.ClientRequestException) return null
    val body = http.payload.responseBody
    if (body.isNullOrBlank()) return null
    val parsed = try {
        fivePostOmsErrorJson.decodeFromString(FivePostOmsErrorBody.serializer(), body)
    } catch (_: SerializationException) {
        null
    }
    // errorDescription takes precedence over message, and message over detail. detail is returned
    // as is, without field-list parsing.
    parsed?.let { b ->
        humanizeFieldErrors(b.errorDescription)?.let { return it }
        humanizeFieldErrors(b.message)?.let { return it }
        b.detail?.takeIf { it.isNotBlank() }?.let { return it }
    }
    return null
}
