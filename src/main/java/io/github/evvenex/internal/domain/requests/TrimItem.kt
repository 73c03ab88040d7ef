package io.github.evvenex.internal.domain.requests

/**
 * What the size trim of stored requests reads of each row.
 */
data class TrimItem(
    val id: Long,
    val size: Long,
    val sendTime: Long,
)
