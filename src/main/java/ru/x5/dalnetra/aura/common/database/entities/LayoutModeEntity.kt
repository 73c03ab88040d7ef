/*
 * Stores the active Layout mode in a single-row Room table; because id defaults to 1, repeated
 * saves target that same row instead of adding new ones.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Константы для настройки режима Layout.
 */
const val DB_LAYOUT_MODE_TABLE = "LayoutModeEntity"
const val DB_LAYOUT_MODE_ID = "id"
/**
 * Column holding the mode as an integer code.
 */
const val DB_LAYOUT_ACTIVE_MODE = "mode"

/**
 * Настройка режима Layout.
 */
@Entity(tableName = DB_LAYOUT_MODE_TABLE)
@Suppress("DEPRECATION")
@Deprecated("")
data class LayoutModeEntity(
    @PrimaryKey @ColumnInfo(name = DB_LAYOUT_MODE_ID) val id: Int = 1,
    @ColumnInfo(name = DB_LAYOUT_ACTIVE_MODE) val mode: Int
)
