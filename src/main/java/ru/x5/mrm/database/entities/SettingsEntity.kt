package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room stores isActive as an INTEGER 0 or 1. params is non-null.
 */
@Entity(tableName = DB_SETTINGS_TABLE)
class SettingsEntity(
        @PrimaryKey @ColumnInfo(name = DB_SETTINGS_ID) val id: Int,
        @ColumnInfo(name = DB_SETTINGS_IS_ACTIVE) val isActive: Boolean,
        @ColumnInfo(name = DB_SETTINGS_PARAMS) val params: String,
        /**
         * The settings group the row belongs to; getSettings lists only the common settings, log
         * collector, feature flag and task groups.
         */
        @ColumnInfo(name = DB_SETTINGS_TYPE) val type: String? = null
)
