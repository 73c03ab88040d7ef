/*
 * Serializable bundle pairing one AxerException with its list of session events.
 */
package io.github.evvenex.internal.domain.exceptions

import kotlinx.serialization.Serializable

@Serializable
data class SessionException(
    val exception: AxerException,
    val events: List<SessionEvent>
)
