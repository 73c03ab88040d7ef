/*
 * Recovers a user-facing error from legacy backend responses. It walks the cause sequence and
 * takes a response body from an HttpException payload or from a ResponseException message. It then
 * decodes the JSON message field and pairs it with a fixed title and any HTTP code found on the
 * same throwable. Bodies that cannot be decoded are skipped rather than thrown.
 */
package ru.x5.dalnetra.taskManager.features.errorHandler.mapper

import io.ktor.client.plugins.ResponseException
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

private const val DEFAULT_LEGACY_ERROR_TITLE = "Ошибка"

/**
 * With this parser, extra keys and non-strict JSON syntax don't make decoding fail; any remaining
 * decoding failure is caught where it is used.
 */
private val json = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
    isLenient = true
}

/**
 * Reads a status code from message text, e.g. "invalid: 404" gives 404, while "invalid: 4041" does
 * not match because the three digits must end at a word boundary.
 */
private val invalidStatusRegex = Regex("invalid:\\s*(\\d{3})\\b")

private val cyrillicRegex = Regex("[А-Яа-яЁё]")

internal fun Throwable.toLegacyMappedError(): LegacyMappedError? {
    // Returns for the first throwable that yields both a body and an acceptable message;
    // throwables failing either step are skipped, and null means none qualified.
    causeSequence().forEach { throwable ->
        val responseBody = throwable.legacyResponseBody() ?: return@forEach
        val errorData = responseBody.toLegacyErrorDataOrNull() ?: return@forEach
        return LegacyMappedError(
            httpCode = throwable.legacyHttpCode(),
            errorData = errorData
        )
    }
    return null
}

private fun Throwable.legacyResponseBody(): String? {
    return when (this) {
        is HttpClientException.HttpException -> payload.responseBody?.takeIf { it.isNotBlank() }
        is ResponseException -> message?.extractLegacyResponseBody()
        else -> null
    }
}

/**
 * Prefers the structured status of an HttpException, then the Ktor response status, and only then
 * parses the message text; the result is null when no source gives a code.
 */
private fun Throwable.legacyHttpCode(): Int? {
    (this as? HttpClientException.HttpException)?.payload?.httpStatus?.let { return it.code }
    (this as? ResponseException)?.response?.status?.let { return it.value }
    return message?.extractLegacyHttpCode()
}

private fun String.toLegacyErrorDataOrNull(): ErrorData? {
    // Only non-blank messages containing Cyrillic characters are accepted
    val message = runCatching { json.decodeFromString<LegacyErrorResponse>(this) }
        .getOrNull()
        ?.message
        ?.trim()
        ?.takeIf { it.isNotBlank() && cyrillicRegex.containsMatchIn(it) }
        ?: return null
    return ErrorData(
        title = DEFAULT_LEGACY_ERROR_TITLE,
        description = message
    )
}

private fun String.extractLegacyResponseBody(): String? {
    val value = trim()
    // Text after the first "Text:" marker wins; otherwise a message starting with a brace is taken
    // whole as JSON, and anything else yields no body.
    val responseText = when {
        value.contains("Text:") -> value.substringAfter("Text:").trim()
        value.startsWith("{") -> value
        else -> null
    }
    return responseText?.takeIf { it.isNotBlank() }?.trimWrappingQuotes()
}

private fun String.extractLegacyHttpCode(): Int? {
    return invalidStatusRegex
        .find(this)
        ?.groupValues
        ?.getOrNull(1)
        ?.toIntOrNull()
}

/**
 * Strips one pair of enclosing double quotes, so a body sent as a quoted string becomes bare JSON;
 * the length check leaves a lone quote character unchanged.
 */
private fun String.trimWrappingQuotes(): String {
    if (length >= 2 && first() == '"' && last() == '"') {
        return substring(1, lastIndex).trim()
    }
    return this
}
