/*
 * Serializable record of one captured error with its time, fatal flag and session.
 */
package io.github.evvenex.internal.domain.exceptions

import io.github.evvenex.internal.domain.requests.data.SavableErrorFull
import kotlinx.serialization.Serializable

/**
 * The id defaults to 0 when omitted.
 */
@Serializable
data class AxerException(
    val id: Long = 0,
    val time: Long,
    val error: SavableErrorFull,
    val isFatal: Boolean,
    val sessionIdentifier: String,
)
