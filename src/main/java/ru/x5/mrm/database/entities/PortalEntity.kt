package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val DB_PORTAL_TABLE = "portal"

private const val DB_PORTAL_ID = "id"
private const val DB_PORTAL_NAME = "name"
private const val DB_PORTAL_PHONE = "url"

/**
 * Leaving id at its default of 0 makes Room assign a new key on insert.
 */
@Entity(tableName = DB_PORTAL_TABLE)
data class PortalEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = DB_PORTAL_ID)
    val id: Long = 0,
    @ColumnInfo(name = DB_PORTAL_NAME)
    val name: String,
    @ColumnInfo(name = DB_PORTAL_PHONE)
    val url: String
)
