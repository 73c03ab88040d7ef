/*
 * Serializable holder for one cell's content, always stored as a string.
 */
package io.github.evvenex.internal.domain.database

import kotlinx.serialization.Serializable

@Serializable
data class RoomCell(
    val value: String
)
