/*
 * Room entity for the settings table: each row has a string id, an active flag and its parameters
 * stored as a single string.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DB_SETTINGS_TABLE)
@Deprecated("")
class SettingsEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_SETTINGS_ID)
    val id: String,
    @ColumnInfo(name = DB_SETTINGS_IS_ACTIVE)
    val isActive: Boolean,
    @ColumnInfo(name = DB_SETTINGS_PARAMS)
    val params: String
)
