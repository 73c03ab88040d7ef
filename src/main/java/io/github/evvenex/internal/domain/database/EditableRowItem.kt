/*
 * Serializable row-editing state: the row, its schema, the selected column index and an optional
 * edited cell value.
 */
package io.github.evvenex.internal.domain.database

import kotlinx.serialization.Serializable

@Serializable
internal data class EditableRowItem(
    val schemaItem: SchemaItem,
    val item: RowItem,
    val selectedColumnIndex: Int,
    val editedValue: RoomCell?,
)
