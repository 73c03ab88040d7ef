/*
 * Room table of named layout strings, each optionally tied to a printer id.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

const val DB_LAYOUT_V2_TABLE = "layout_v2"
private const val DB_LAYOUT_V2_ID = "id"
const val DB_LAYOUT_V2_PRINTER_ID = "printer_id"
const val DB_LAYOUT_V2_NAME = "name"
private const val DB_LAYOUT_V2_LAYOUT = "layout"

/**
 * The id, printer_id and name columns are each indexed for lookups.
 */
@Entity(
    tableName = DB_LAYOUT_V2_TABLE,
    indices = [
        Index(value = [DB_LAYOUT_V2_ID]),
        Index(value = [DB_LAYOUT_V2_PRINTER_ID]),
        Index(value = [DB_LAYOUT_V2_NAME]),
    ])
/**
 * Inserting with the default id 0 lets SQLite assign the next id, and a null printerId leaves the
 * layout unattached to a printer.
 */
data class LayoutV2Entity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = DB_LAYOUT_V2_ID) val id: Long = 0,
    @ColumnInfo(name = DB_LAYOUT_V2_PRINTER_ID) val printerId: String?,
    @ColumnInfo(name = DB_LAYOUT_V2_NAME) val name: String,
    @ColumnInfo(name = DB_LAYOUT_V2_LAYOUT) val layout: String,
)
