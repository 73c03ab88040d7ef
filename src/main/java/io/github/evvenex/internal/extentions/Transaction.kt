/*
 * Estimates a TransactionFull's stored size in bytes by adding fixed widths for primitives, UTF-8
 * lengths of strings, header maps and error fields, and raw body sizes; the result is approximate,
 * not a serialized size.
 */
package io.github.evvenex.internal.extentions

import io.github.evvenex.internal.domain.requests.data.SavableErrorFull
import io.github.evvenex.internal.domain.requests.data.TransactionFull
import io.ktor.utils.io.core.toByteArray

// KMP-safe UTF-8 length helpers
private val UTF8 = Charsets.UTF_8

/**
 * Counts encoded UTF-8 bytes, not characters: "é" counts 2.
 */
private fun String.byteLen(): Int = this.toByteArray(UTF8).size

/**
 * Each header adds its key plus value bytes; separators are not counted.
 */
private fun Map<String, String>.byteLen(): Int =
    entries.sumOf { (k, v) -> k.byteLen() + v.byteLen() }

private fun SavableErrorFull.byteLen(): Int =
    message.byteLen() + stackTrace.byteLen() + name.byteLen()

// Rough size estimate for TransactionFull
fun TransactionFull.byteSize(): Long {
    var size = 0L

    // numeric/boolean primitives rough storage costs
    size += Long.SIZE_BYTES
    size += Long.SIZE_BYTES
    // Nullable fields add their width only when present, so a transaction with no status or time
    // adds 0 for both.
    size += if (responseStatus != null) Int.SIZE_BYTES else 0
    size += if (responseTime != null) Long.SIZE_BYTES else 0
    size += Byte.SIZE_BYTES
    size += Byte.SIZE_BYTES

    // strings
    size += method.byteLen()
    size += host.byteLen()
    size += path.byteLen()

    // lists of strings (e.g., importantInRequest / importantInResponse)
    size += importantInRequest.sumOf { it.byteLen() }
    size += importantInResponse.sumOf { it.byteLen() }

    // maps
    size += requestHeaders.byteLen()
    size += responseHeaders.byteLen()

    // raw bodies
    size += (requestBody?.size ?: 0).toLong()
    size += (responseBody?.size ?: 0).toLong()

    // error
    size += (error?.byteLen() ?: 0)

    return size
}
