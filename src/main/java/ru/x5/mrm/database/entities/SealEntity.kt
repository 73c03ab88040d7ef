/*
 * Room entity for a seal: a caller-supplied text id and its number.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DB_SEAL_TABLE)
data class SealEntity(
        @PrimaryKey @ColumnInfo(name = DB_SEAL_ID) val id: String,
        @ColumnInfo(name = DB_SEAL_NUMBER) val number: String
)
