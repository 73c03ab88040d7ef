/*
 * Room entity linking a seal action id to a seal id, one row per pair.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key lets each pair be stored only once.
 */
@Entity(tableName = DB_SEAL_ACTION_SEAL_JUNCTION_TABLE, primaryKeys = [DB_SEAL_ACTION_SEAL_JUNCTION_SEAL_ACTION_ID, DB_SEAL_ACTION_SEAL_JUNCTION_SEAL_ID])
class SealActionSealJunctionEntity(
        @ColumnInfo(name = DB_SEAL_ACTION_SEAL_JUNCTION_SEAL_ACTION_ID) val sealActionId: String,
        @ColumnInfo(name = DB_SEAL_ACTION_SEAL_JUNCTION_SEAL_ID) val sealId: String
)
