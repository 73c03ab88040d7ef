/*
 * Carries one response's nullable body, headers, status code, time and BodyType classification.
 */
package io.github.evvenex

import io.github.evvenex.internal.domain.requests.formatters.BodyType

data class Response(
    val body: ByteArray?,
    val time: Long,
    val headers: Map<String, String>,
    val status: Int,
    val bodyType: BodyType,
)
