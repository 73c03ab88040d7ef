/*
 * Defines the Room row for a write-off item, keyed by a string id. Column names come from the
 * constants in WriteOffItemEntityKt, so the schema and any hand-written queries share one
 * spelling.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

@Entity(
    tableName = WRITE_OFF_ITEM_TABLE
)
/**
 * Kotlin nullability sets each column's constraint: non-null properties such as plu, name,
 * category, unit and daysToMarkdown become NOT NULL columns, while the three photo fields, status,
 * stock, the reason fields and shelfLifeInDays accept null. Room can store updatedAt and createdAt
 * as LocalDateTime only through a registered type converter.
 */
data class WriteOffItemEntity(
    @PrimaryKey
    @ColumnInfo(name = WRITE_OFF_ITEM_ID) val id : String,
    @ColumnInfo(name = WRITE_OFF_ITEM_PLU) val plu: String,
    @ColumnInfo(name = WRITE_OFF_ITEM_PHOTO) val photo: String?,
    @ColumnInfo(name = WRITE_OFF_ITEM_MINI_PHOTO) val miniPhoto: String?,
    @ColumnInfo(name = WRITE_OFF_ITEM_FULL_SIZE_PHOTO) val fullSizePhoto: String?,
    @ColumnInfo(name = WRITE_OFF_ITEM_NAME) val name: String,
    @ColumnInfo(name = WRITE_OFF_ITEM_CATEGORY) val category: Int,
    @ColumnInfo(name = WRITE_OFF_ITEM_MERCH_GROUP_CODE) val merchGroupCode: String?,
    @ColumnInfo(name = WRITE_OFF_ITEM_STATUS) val status: Int?,
    @ColumnInfo(name = WRITE_OFF_ITEM_STOCK) val stock: Float?,
    @ColumnInfo(name = WRITE_OFF_ITEM_UPDATED_AT) val updatedAt: LocalDateTime,
    @ColumnInfo(name = WRITE_OFF_ITEM_CREATED_AT) val createdAt: LocalDateTime,
    @ColumnInfo(name = WRITE_OFF_ITEM_UNIT) val unit: String,
    @ColumnInfo(name = WRITE_OFF_ITEM_DEFECT) val defect: String?,
    @ColumnInfo(name = WRITE_OFF_ITEM_REASON_CODE) val reasonCode: String?,
    @ColumnInfo(name = WRITE_OFF_ITEM_REASON_DESCRIPTION) val reasonDescription: String?,
    @ColumnInfo(name = WRITE_OFF_ITEM_DAYS_TO_MARKDOWN) val daysToMarkdown: Int,
    @ColumnInfo(name = WRITE_OFF_ITEM_SHELF_LIFE_DAYS) val shelfLifeInDays : Int?
)
