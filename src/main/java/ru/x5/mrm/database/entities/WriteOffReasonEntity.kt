/*
 * Defines the Room row for a reason: a string id as the primary key, paired with a description
 * that must not be null.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = WRITE_OFF_REASON_TABLE
)
data class WriteOffReasonEntity(
    @PrimaryKey
    @ColumnInfo(name = WRITE_OFF_REASON_ID) val id : String,
    @ColumnInfo(name = WRITE_OFF_REASON_DESCRIPTION) val description: String,
)
