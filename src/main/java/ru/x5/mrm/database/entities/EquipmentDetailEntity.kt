package ru.x5.mrm.database.entities

import androidx.annotation.Nullable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The primary key is also the foreign key. A detail row shares its id with exactly one equipment
 * row, and each equipment has at most one detail. Deleting the equipment deletes the detail.
 */
@Entity(
    tableName = DB_EQUIPMENT_DETAIL_TABLE,
    foreignKeys = [
        ForeignKey(
            entity = EquipmentEntity::class,
            parentColumns = [DB_EQUIPMENT_ID],
            childColumns = [DB_EQUIPMENT_ID_D],
            onDelete = CASCADE
        )
    ],
    indices = [Index(
        name = "equipment_detail_id_index",
        value = [DB_EQUIPMENT_DETAIL_EQUIPMENT_ID]
    )]
)
/**
 * Only photo may be null. Every other column is NOT NULL.
 */
class EquipmentDetailEntity(
    @PrimaryKey @ColumnInfo(name = DB_EQUIPMENT_ID_D) val id: String,
    @ColumnInfo(name = DB_EQUIPMENT_NAME_D) val name: String,
    @Nullable @ColumnInfo(name = DB_EQUIPMENT_PHOTO_D) val photo: String?,
    @ColumnInfo(name = DB_EQUIPMENT_START_DATE_D) val startDate: String,
    @ColumnInfo(name = DB_EQUIPMENT_END_DATE_D) val endDate: String,
    @ColumnInfo(name = DB_EQUIPMENT_STATE_ID_D) val state: Int,
    @ColumnInfo(name = DB_EQUIPMENT_CATEGORY_ID_D) val categoryId: Int,
    @ColumnInfo(name = DB_EQUIPMENT_TYPE_D) val type: String,
    @ColumnInfo(name = DB_EQUIPMENT_SUPPLIER_NAME_D) val supplierName: String,
    @ColumnInfo(name = DB_EQUIPMENT_POST_ACTION_D) val postAction: String,
    @ColumnInfo(name = DB_EQUIPMENT_COMMENT_D) val comment: String
)
