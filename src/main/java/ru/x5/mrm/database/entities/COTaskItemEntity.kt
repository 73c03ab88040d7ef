/*
 * Defines the Room table of task items, keyed by item id together with task id, so one item id may
 * appear once under each task. Items link by task id alone, with no employee_id, so they are
 * shared by every assignee's row of that task.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import ru.x5.mrm.database.converter.model.PromotionData

@Entity(
    tableName = DB_CO_TASK_ITEM_TABLE,
    primaryKeys = [DB_CO_TASK_ITEM_ID, DB_CO_TASK_ITEM_TASK_ID],
)
/**
 * As a data class it compares and copies over all fields. Its null defaults only shorten
 * construction in Kotlin and set no SQL column default. PromotionData needs a registered type
 * converter to be stored.
 */
data class COTaskItemEntity(
    @ColumnInfo(DB_CO_TASK_ITEM_ID) val id: String,
    @ColumnInfo(DB_CO_TASK_ITEM_TASK_ID) val taskId: String,
    @ColumnInfo(DB_CO_TASK_ITEM_PLU) val plu: String,
    @ColumnInfo(DB_CO_TASK_ITEM_NAME) val name: String,
    @ColumnInfo(DB_CO_TASK_ITEM_CATEGORY) val category: Int,
    @ColumnInfo(DB_CO_TASK_ITEM_PHOTO_THUMBNAIL) val photoThumbnail: String?,
    @ColumnInfo(DB_CO_TASK_ITEM_PHOTO_FULL_SIZE) val photoFullSize: String?,
    @ColumnInfo(DB_CO_TASK_ITEM_SELLING_PRICE) val sellingPrice: Float? = null,
    @ColumnInfo(DB_CO_TASK_ITEM_STOCK) val stock: Float? = null,
    @ColumnInfo(DB_CO_TASK_ITEM_UNIT) val unit: String?,
    @ColumnInfo(DB_CO_TASK_ITEM_MANUAL_TASK_STATE) val manualTaskState: Int?,
    @ColumnInfo(DB_CO_TASK_ITEM_GROUP_CODE) val groupCode: String?,
    @ColumnInfo(DB_CO_TASK_ITEM_REGULAR_PRICE) val regularPrice: Float? = null,
    @ColumnInfo(DB_CO_TASK_ITEM_PROMOTION) val promotionData: PromotionData? = null,
    @ColumnInfo(DB_CO_TASK_ITEM_CHILD_CARD_PRICE) val childCardPrice: Float? = null,
)
