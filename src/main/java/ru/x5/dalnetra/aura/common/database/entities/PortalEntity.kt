package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign a fresh key on insert.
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

const val DB_PORTAL_TABLE = "portal"

private const val DB_PORTAL_ID = "id"

private const val DB_PORTAL_NAME = "name"

/**
 * DB_PORTAL_PHONE names the url column.
 */
private const val DB_PORTAL_PHONE = "url"
