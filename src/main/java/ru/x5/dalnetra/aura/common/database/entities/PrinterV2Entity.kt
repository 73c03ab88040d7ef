/*
 * Defines the Room table printer_v2, which has the same columns as the printer table plus a paper
 * string, keyed by the string id.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The column names are the same strings as in the printer table, so the two tables differ only in
 * their table name and the paper column.
 */
const val DB_PRINTER_V2_TABLE = "printer_v2"
const val DB_PRINTER_V2_ID = "id"

private const val DB_PRINTER_V2_NAME = "name"
private const val DB_PRINTER_V2_IS_DEFAULT = "is_default"
private const val DB_PRINTER_V2_TYPE = "type"
private const val DB_PRINTER_V2_IS_THERMO = "is_thermo"
private const val DB_PRINTER_V2_IS_AGGREGATED = "is_aggregated"
private const val DB_PRINTER_V2_IS_MARKDOWN = "is_markdown"
/**
 * paper is a non-null String with no defaultValue, so every inserted row must supply it.
 */
private const val DB_PRINTER_V2_PAPER = "paper"

@Entity(
    tableName = DB_PRINTER_V2_TABLE,
)
/**
 * Because id is the primary key, inserting a second row with an existing id conflicts unless the
 * calling DAO chooses a conflict strategy.
 */
data class PrinterV2Entity(
    @PrimaryKey
    @ColumnInfo(name = DB_PRINTER_V2_ID)
    val id: String,
    @ColumnInfo(name = DB_PRINTER_V2_NAME)
    val name: String,
    @ColumnInfo(name = DB_PRINTER_V2_IS_DEFAULT)
    val isDefault: Boolean,
    @ColumnInfo(name = DB_PRINTER_V2_TYPE)
    val type: String,
    @ColumnInfo(name = DB_PRINTER_V2_IS_THERMO)
    val isThermo: Boolean,
    @ColumnInfo(name = DB_PRINTER_V2_IS_AGGREGATED)
    val isAggregated: Boolean,
    @ColumnInfo(name = DB_PRINTER_V2_IS_MARKDOWN)
    val isMarkdown: Boolean,
    @ColumnInfo(name = DB_PRINTER_V2_PAPER)
    val paper: String,
)
