/*
 * Describes one table column as serializable data: its name, primary-key and nullable flags, and
 * SQLite type.
 */
package io.github.evvenex.internal.domain.database

import kotlinx.serialization.Serializable

@Serializable
data class SchemaItem(
    val name: String,
    val isPrimary: Boolean,
    val isNullable: Boolean,
    val type: SQLiteColumnType,
)
