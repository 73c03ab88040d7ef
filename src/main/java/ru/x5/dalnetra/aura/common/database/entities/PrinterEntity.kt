/*
 * Defines the Room table printer, with one row per printer keyed by its string id, holding its
 * name, a type string and four boolean flags.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only the table and id column names are public, so queries elsewhere can reference them; the
 * remaining column names stay private to this file.
 */
const val DB_PRINTER_TABLE = "printer"
const val DB_PRINTER_ID = "id"

private const val DB_PRINTER_NAME = "name"
private const val DB_PRINTER_IS_DEFAULT = "is_default"
private const val DB_PRINTER_TYPE = "type"
private const val DB_PRINTER_IS_THERMO = "is_thermo"
private const val DB_PRINTER_IS_AGGREGATED = "is_aggregated"
private const val DB_PRINTER_IS_MARKDOWN = "is_markdown"

@Deprecated("")
@Entity(
    tableName = DB_PRINTER_TABLE,
)
/**
 * isDefault is stored separately on each row, and nothing in this entity limits how many rows may
 * have it set.
 */
data class PrinterEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_PRINTER_ID)
    val id: String,
    @ColumnInfo(name = DB_PRINTER_NAME)
    val name: String,
    @ColumnInfo(name = DB_PRINTER_IS_DEFAULT)
    val isDefault: Boolean,
    @ColumnInfo(name = DB_PRINTER_TYPE)
    val type: String,
    @ColumnInfo(name = DB_PRINTER_IS_THERMO)
    val isThermo: Boolean,
    @ColumnInfo(name = DB_PRINTER_IS_AGGREGATED)
    val isAggregated: Boolean,
    @ColumnInfo(name = DB_PRINTER_IS_MARKDOWN)
    val isMarkdown: Boolean,
)
