/*
 * Room entity for the seal table: one row per seal, keyed by a string id and holding the seal's
 * number.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DB_SEAL_TABLE)
@Deprecated("Remove when native Aura SealEntity available")
data class SealEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_SEAL_ID)
    val id: String,
    @ColumnInfo(name = DB_SEAL_NUMBER)
    val number: String
)
