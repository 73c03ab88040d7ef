/*
 * Holds a request's method, send time and path as a kotlinx-serializable value.
 */
package io.github.evvenex.internal.domain.requests

import kotlinx.serialization.Serializable

@Serializable
data class RequestShort(
    val method: String,
    val sendTime: Long,
    val path: String,
)
