/*
 * Room entity for one seal action row: a caller-supplied text id, a seal count, a type, and an
 * optional sheet number and date.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * Storing the LocalDateTime date needs a Room type converter registered for the database.
 */
@Entity(tableName = DB_SEAL_ACTION_TABLE)
class SealActionEntity(
        @PrimaryKey @ColumnInfo(name = DB_SEAL_ACTION_ID) val id: String,
        @ColumnInfo(name = DB_SEAL_ACTION_ACCOMPANYING_SHEET_NUMBER) val accompanyingSheetNumber: String?,
        @ColumnInfo(name = DB_SEAL_ACTION_SEAL_COUNT) val sealCount: Int,
        @ColumnInfo(name = DB_SEAL_ACTION_DATE) val date: LocalDateTime?,
        @ColumnInfo(name = DB_SEAL_ACTION_TYPE) val type: String
)
