/*
 * Serializable table snapshot; totalItems is stored apart from the row count.
 */
package io.github.evvenex.internal.domain.database

import kotlinx.serialization.Serializable

@Serializable
data class DatabaseData(
    val schema: List<SchemaItem>,
    val data: List<List<RoomCell?>>,
    val totalItems: Int,
)
