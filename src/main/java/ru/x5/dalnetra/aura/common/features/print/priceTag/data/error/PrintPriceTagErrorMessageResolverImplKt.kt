/*
 * Extracts readable messages from a throwable and its cause chain for the price tag print
 * resolver. Both internal helpers walk the chain through causeSequence, which stops after
 * MAX_ERROR_CAUSE_DEPTH entries, so a cyclic chain still ends. One returns the first non-blank
 * errorMessage of a ClientRequestHttpClientException. The other takes a raw response body from an
 * HTTP exception and decodes it as LegacyGkErrorResponse. It keeps the decoded message only if
 * that message contains a Cyrillic letter.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.error

import io.ktor.client.plugins.ResponseException
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyGkErrorResponse
import ru.x5.dalnetra.aura.common.network.gkApiException.GkHttpClientException
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

private const val MAX_ERROR_CAUSE_DEPTH = 32

private val cyrillicRegex = Regex("[А-Яа-яЁё]")

/**
 * ignoreUnknownKeys lets extra server fields through, and isLenient accepts loosely formatted
 * JSON.
 */
private val printPriceTagErrorJson = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
    isLenient = true
}

// Yields this throwable and then its causes, at most MAX_ERROR_CAUSE_DEPTH of them in total.
private fun Throwable.causeSequence(): Sequence<Throwable> = sequence {
    var current: Throwable? = this@causeSequence
    repeat(MAX_ERROR_CAUSE_DEPTH) {
        val cause = current ?: return@sequence
        yield(cause)
        current = cause.cause
    }
}

internal fun Throwable.toGkClientRequestMessage(): String? {
    return causeSequence()
        .filterIsInstance<GkHttpClientException.ClientRequestHttpClientException>()
        .mapNotNull { it.errorMessage?.trim()?.takeIf(String::isNotEmpty) }
        .firstOrNull()
}

internal fun Throwable.toLegacyCyrillicMessage(): String? {
    return causeSequence()
        .mapNotNull { it.legacyResponseBody() }
        .mapNotNull(String::toLegacyCyrillicMessageOrNull)
        .firstOrNull()
}

private fun Throwable.legacyResponseBody(): String? {
    return when (this) {
        is HttpClientException.HttpException -> payload.responseBody?.takeIf(String::isNotBlank)
        is ResponseException -> message?.extractLegacyResponseBody()
        else -> null
    }
}

private fun String.extractLegacyResponseBody(): String? {
    val source = trim()

    // Example: a message ending in Text: "{...}" yields the JSON after the marker, and a message
    // starting with { is used as is. Any other message gives null.
    val payload = when {
        "Text:" in source -> source.substringAfter("Text:").trim()
        source.startsWith("{") -> source
        else -> null
    }

        ?.takeIf(String::isNotBlank)
        ?: return null

    return payload.trimWrappingQuotes()
}

private fun String.trimWrappingQuotes(): String {
    // The length check keeps a single quote character as it is. For example, "{}" with its
    // wrapping quotes becomes {}.
    return if (length >= 2 && first() == '"' && last() == '"') {
        substring(1, lastIndex).trim()
    } else {
        this
    }
}

private fun String.toLegacyCyrillicMessageOrNull(): String? {
    return decodePrintPriceTagErrorOrNull<LegacyGkErrorResponse>()
        ?.message
        ?.toCyrillicMessageOrNull()
}

private fun String.toCyrillicMessageOrNull(): String? {
    return trim()
        .takeIf { it.isNotEmpty() && cyrillicRegex.containsMatchIn(it) }
}

private inline fun <reified T> String.decodePrintPriceTagErrorOrNull(): T? {
    // A failure to decode, such as malformed JSON or a missing required field, yields null, so the
    // resolver moves on to its next source.
    return runCatching {
        printPriceTagErrorJson.decodeFromString<T>(this)
    }.getOrNull()
}
