/*
 * Defines the Room table of printers, keyed by a string id that the caller supplies rather than
 * one Room generates, with flags for default, thermo, aggregated and markdown use.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val DB_PRINTER_TABLE = "printers"

const val DB_PRINTER_ID = "id"
private const val DB_PRINTER_NAME = "name"
/**
 * These column names are written in camel case, unlike the snake case used by the other tables, so
 * raw queries against this table must spell them exactly as given here.
 */
private const val DB_PRINTER_IS_DEFAULT_PRINTER = "isDefaultPrinter"
private const val DB_PRINTER_TYPE = "type"
private const val DB_PRINTER_IS_AGGREGATED = "isAggregated"
private const val DB_PRINTER_IS_MARKDOWN = "isMarkdown"
private const val DB_PRINTER_IS_THERMO = "isThermo"

@Entity(tableName = DB_PRINTER_TABLE)
class PrinterEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_PRINTER_ID)
    val id: String,
    @ColumnInfo(name = DB_PRINTER_NAME)
    val name: String,
    @ColumnInfo(name = DB_PRINTER_IS_DEFAULT_PRINTER)
    val isDefaultPrinter: Boolean,
    @ColumnInfo(name = DB_PRINTER_TYPE)
    val type: String,
    @ColumnInfo(name = DB_PRINTER_IS_THERMO)
    val isThermo: Boolean,
    @ColumnInfo(name = DB_PRINTER_IS_AGGREGATED)
    val isAggregated: Boolean,
    @ColumnInfo(name = DB_PRINTER_IS_MARKDOWN)
    val isMarkdown: Boolean,
)
