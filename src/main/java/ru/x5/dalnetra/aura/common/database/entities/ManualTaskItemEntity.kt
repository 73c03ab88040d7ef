/*
 * Defines the Room table that stores the items of a manual task. The column-name constants are
 * read by a data class that Room maps one row per instance. Each row is keyed by its string id and
 * points to its owning task through task_id, which is indexed so that lookups by task can use the
 * index. Nullable properties become nullable columns, and the price, stock and promotion
 * properties default to null so callers may omit them.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import ru.x5.dalnetra.aura.common.database.entities.model.PromotionData

/**
 * The table, id, task_id and category names are public and usable outside this file; the remaining
 * column names are private to it.
 */
const val DB_MANUAL_TASK_ITEM_TABLE = "manual_tasks_items"
const val DB_MANUAL_TASK_ITEM_ID = "id"
const val DB_MANUAL_TASK_ITEM_TASK_ID = "task_id"
private const val DB_MANUAL_TASK_ITEM_PLU = "plu"
private const val DB_MANUAL_TASK_ITEM_NAME = "name"
const val DB_MANUAL_TASK_ITEM_CATEGORY = "category"
private const val DB_MANUAL_TASK_ITEM_PHOTO_THUMBNAIL = "photo_thumbnail"
private const val DB_MANUAL_TASK_ITEM_PHOTO_FULL_SIZE = "photo_full_size"
private const val DB_MANUAL_TASK_ITEM_SELLING_PRICE = "selling_price"
private const val DB_MANUAL_TASK_ITEM_STOCK = "stock"
private const val DB_MANUAL_TASK_ITEM_UNIT = "unit"
private const val DB_MANUAL_TASK_ITEM_MANUAL_TASK_STATE = "manual_task_state"
private const val DB_MANUAL_TASK_ITEM_GROUP_CODE = "group_code"
private const val DB_MANUAL_TASK_ITEM_REGULAR_PRICE = "regular_price"
private const val DB_MANUAL_TASK_ITEM_PROMOTION = "promotion"
private const val DB_MANUAL_TASK_ITEM_CHILD_CARD_PRICE = "child_card_price"

/**
 * The primary key is id alone, so two items with the same id conflict even when their taskId
 * differs.
 */
@Entity(
    tableName = DB_MANUAL_TASK_ITEM_TABLE,
    indices = [Index(value = [DB_MANUAL_TASK_ITEM_TASK_ID])],
    primaryKeys = [DB_MANUAL_TASK_ITEM_ID]
)
/**
 * promotionData is stored in a single column, so Room needs a type converter for PromotionData
 * registered on the database, or the schema will not compile.
 */
data class ManualTaskItemEntity(
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_ID)
    val id: String,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_TASK_ID)
    val taskId: String,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_PLU)
    val plu: String,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_NAME)
    val name: String,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_CATEGORY)
    val category: Int,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_PHOTO_THUMBNAIL)
    val photoThumbnail: String?,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_PHOTO_FULL_SIZE)
    val photoFullSize: String?,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_SELLING_PRICE)
    val sellingPrice: Float? = null,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_STOCK)
    val stock: Float? = null,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_UNIT)
    val unit: String?,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_MANUAL_TASK_STATE)
    val manualTaskState: Int?,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_GROUP_CODE)
    val groupCode: String?,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_REGULAR_PRICE)
    val regularPrice: Float? = null,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_PROMOTION)
    val promotionData: PromotionData? = null,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_CHILD_CARD_PRICE)
    val childCardPrice: Float? = null,
) {
    /**
     * Exposes the same "category" column name through the class, for code that reads it via
     * ManualTaskItemEntity rather than the top-level constant.
     */
    companion object {
        const val CATEGORY_ID_COLUMN = DB_MANUAL_TASK_ITEM_CATEGORY
    }
}
