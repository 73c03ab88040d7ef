/*
 * Keeps one detail row per equipment item: the primary key is also the foreign key to
 * EquipmentEntity, so a detail's id is the id of its equipment and no item can have two details.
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
 * A detail can only be stored for an existing equipment id, and deleting that equipment deletes
 * its detail.
 */
@Entity(
    tableName = DB_EQUIPMENT_DETAIL_TABLE,
    foreignKeys = [
        ForeignKey(
            entity = EquipmentEntity::class,
            parentColumns = [DB_EQUIPMENT_ID],
            childColumns = [DB_EQUIPMENT_DETAIL_ID],
            onDelete = CASCADE
        )
    ],
    indices = [Index(
        name = "equipment_detail_id_index",
        value = [DB_EQUIPMENT_DETAIL_ID]
    )]
)
/**
 * startDate and endDate are kept as plain text, so any ordering or comparison of them in SQL works
 * on the strings, not on dates; photo is the only nullable column.
 */
class EquipmentDetailEntity(
    @PrimaryKey @ColumnInfo(name = DB_EQUIPMENT_DETAIL_ID) val id: String,
    @ColumnInfo(name = DB_EQUIPMENT_DETAIL_NAME) val name: String,
    @Nullable @ColumnInfo(name = DB_EQUIPMENT_DETAIL_PHOTO) val photo: String?,
    @ColumnInfo(name = DB_EQUIPMENT_DETAIL_START_DATE) val startDate: String,
    @ColumnInfo(name = DB_EQUIPMENT_DETAIL_END_DATE) val endDate: String,
    @ColumnInfo(name = DB_EQUIPMENT_DETAIL_STATE) val state: Int,
    @ColumnInfo(name = DB_EQUIPMENT_DETAIL_CATEGORY_ID) val categoryId: Int,
    @ColumnInfo(name = DB_EQUIPMENT_DETAIL_TYPE) val type: String,
    @ColumnInfo(name = DB_EQUIPMENT_DETAIL_SUPPLIER_NAME) val supplierName: String,
    @ColumnInfo(name = DB_EQUIPMENT_DETAIL_POST_ACTION) val postAction: String,
    @ColumnInfo(name = DB_EQUIPMENT_DETAIL_COMMENT) val comment: String
)

/**
 * These constants are public, so the column names can be used from other files.
 */
const val DB_EQUIPMENT_DETAIL_TABLE = "equipment_detail"
const val DB_EQUIPMENT_DETAIL_ID = "id"
const val DB_EQUIPMENT_DETAIL_NAME = "name"
const val DB_EQUIPMENT_DETAIL_POST_ACTION = "post_action"
const val DB_EQUIPMENT_DETAIL_START_DATE = "start_date"
const val DB_EQUIPMENT_DETAIL_END_DATE = "end_date"
const val DB_EQUIPMENT_DETAIL_COMMENT = "comment"
const val DB_EQUIPMENT_DETAIL_SUPPLIER_NAME = "supplier_name"
const val DB_EQUIPMENT_DETAIL_STATE = "state"
const val DB_EQUIPMENT_DETAIL_TYPE = "type"
const val DB_EQUIPMENT_DETAIL_PHOTO = "photo"
const val DB_EQUIPMENT_DETAIL_CATEGORY_ID = "category_id"
