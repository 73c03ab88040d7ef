/*
 * Records control results for equipment, several rows per equipment item, each keyed by its own
 * string id.
 */
package ru.x5.mrm.database.entities

import androidx.annotation.Nullable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Each row needs an existing EquipmentEntity whose id equals equipment_id and is deleted with it;
 * the index on that column serves per-equipment lookups.
 */
@Entity(
    tableName = DB_EQUIPMENT_CONTROL_TABLE,
    foreignKeys = [
        ForeignKey(
            entity = EquipmentEntity::class,
            parentColumns = [DB_EQUIPMENT_ID],
            childColumns = [DB_EQUIPMENT_CONTROL_EQUIPMENT_ID],
            onDelete = CASCADE
        )
    ],
    indices = [
        Index(
            name = "equipment_id_index",
            value = [DB_EQUIPMENT_CONTROL_EQUIPMENT_ID]
        )
    ]
)
/**
 * The date is kept as text and may be null.
 */
class EquipmentControlEntity(
    @PrimaryKey @ColumnInfo(name = DB_EQUIPMENT_CONTROL_ID) val id: String,
    @Nullable @ColumnInfo(name = DB_EQUIPMENT_CONTROL_DATE) val date: String?,
    @ColumnInfo(name = DB_EQUIPMENT_CONTROL_RESULT) val result: Int,
    @ColumnInfo(name = DB_EQUIPMENT_CONTROL_COMMENT) val comment: String,
    @ColumnInfo(name = DB_EQUIPMENT_CONTROL_EQUIPMENT_ID) val equipmentId: String
)
