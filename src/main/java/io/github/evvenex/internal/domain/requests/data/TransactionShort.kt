package io.github.evvenex.internal.domain.requests.data

import io.github.evvenex.internal.domain.requests.formatters.BodyType
import kotlinx.serialization.Serializable

/**
 * The list view of a recorded exchange, without bodies and headers.
 */
@Serializable
data class TransactionShort(
    val id: Long,
    val method: String,
    val sendTime: Long,
    val host: String,
    val path: String,
    val responseTime: Long?,
    val responseStatus: Int?,
    val error: SavableErrorShort?,
    val responseDefaultType: BodyType?,
    val isViewed: Boolean,
    val sessionIdentifier: String,
)
