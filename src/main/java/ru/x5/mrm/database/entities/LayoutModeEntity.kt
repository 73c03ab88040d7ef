/*
 * Persists the active layout mode as one integer. Because id defaults to 1, every row built
 * without an id shares the same key.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val DB_LAYOUT_ACTIVE_MODE = "mode"
const val DB_LAYOUT_MODE_ID = "id"
const val DB_LAYOUT_MODE_TABLE = "layout_mode"

@Entity(tableName = DB_LAYOUT_MODE_TABLE)
data class LayoutModeEntity(
    @PrimaryKey @ColumnInfo(name = DB_LAYOUT_MODE_ID)
    val id: Int = 1,

    @ColumnInfo(name = DB_LAYOUT_ACTIVE_MODE)
    val mode: Int
)
