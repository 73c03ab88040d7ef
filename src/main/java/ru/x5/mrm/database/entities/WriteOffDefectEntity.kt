/*
 * Room table of write-off defect reasons, keyed by reason id, each with a description.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

const val WRITE_OFF_DEFECT_TABLE = "write_off_defects"
const val WRITE_OFF_DEFECT_REASON_ID = "reason_id"
const val WRITE_OFF_DEFECT_DESCRIPTION = "description"

/**
 * The primary key is named by column, so each reasonId can occur only once.
 */
@Entity(
    tableName = WRITE_OFF_DEFECT_TABLE,
    primaryKeys = [WRITE_OFF_DEFECT_REASON_ID]
)
/**
 * The parameters come description first, then reasonId, so positional calls must follow this
 * order.
 */
class WriteOffDefectEntity(
    @ColumnInfo(name = WRITE_OFF_DEFECT_DESCRIPTION)
    val description: String,
    @ColumnInfo(name = WRITE_OFF_DEFECT_REASON_ID)
    val reasonId: String
)
