package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

private const val DB_LAYOUT_ID = "id"
private const val DB_LAYOUT_LAYOUT = "layout"
const val DB_LAYOUT_NAME = "name"
const val DB_LAYOUT_PRINTER_ID = "printer_id"
const val DB_LAYOUT_TABLE = "layout"

/**
 * Leaving id at 0 lets Room assign the next key on insert.
 */
@Entity(tableName = DB_LAYOUT_TABLE)
class LayoutEntity(

    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = DB_LAYOUT_ID)
    val id: Long = 0,

    @ColumnInfo(name = DB_LAYOUT_PRINTER_ID)
    val printerId: String?,

    @ColumnInfo(name = DB_LAYOUT_NAME)
    val name: String,

    @ColumnInfo(name = DB_LAYOUT_LAYOUT)
    val layout: String
)
