package io.github.evvenex.internal.domain.exceptions

import kotlinx.serialization.Serializable

/**
 * Something that happened in the session of an exception before it was thrown: a log line or a
 * request.
 */
@Serializable
data class SessionEvent(
    val time: Long,
    val title: String,
    val description: String,
)
