/*
 * Maps a deprecated Room entity onto control_table: a string id key, an optional date, and
 * required result, comment and equipment id, named by constants from the sibling constants file.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DB_EQUIPMENT_CONTROL_TABLE)
@Deprecated("")
data class UnaMigrationEquipmentControlEntity(

    @PrimaryKey
    @ColumnInfo(DB_EQUIPMENT_CONTROL_ID)
    val id: String,

    @ColumnInfo(DB_EQUIPMENT_CONTROL_DATE)
    val date: String?,

    @ColumnInfo(DB_EQUIPMENT_CONTROL_RESULT)
    val result: Int,

    @ColumnInfo(DB_EQUIPMENT_CONTROL_COMMENT)
    val comment: String,

    @ColumnInfo(DB_EQUIPMENT_CONTROL_EQUIPMENT_ID)
    val equipmentId: String
)
