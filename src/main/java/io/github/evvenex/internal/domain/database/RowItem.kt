/*
 * Serializable row carrying its own schema list next to its cells, any of which may be null.
 */
package io.github.evvenex.internal.domain.database

import kotlinx.serialization.Serializable

@Serializable
data class RowItem(
    val schema: List<SchemaItem>,
    val cells: List<RoomCell?>
)
