/*
 * Declares the Room table that holds the items of a task, the column names it uses, and a copy
 * helper for the entity. Each row is keyed by its id together with its taskId, so the same item id
 * can be stored once under each of several tasks. taskId must match an existing COTaskEntity row,
 * and deleting that task removes its items as well. The promotion column is stored through
 * PromotionConverter, since Room cannot store a PromotionData object directly.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.TypeConverters
import ru.x5.dalnetra.aura.common.database.converters.PromotionConverter
import ru.x5.dalnetra.aura.common.database.entities.model.PromotionData

/**
 * The table, id, taskId and category names are public so that queries and relations outside this
 * file can use them; CoTaskItemWithCategoryAndComments joins on id and category.
 */
const val DB_CO_TASK_ITEM_TABLE = "co_task_item"
const val DB_CO_TASK_ITEM_ID = "id"
const val DB_CO_TASK_ITEM_TASK_ID = "taskId"
private const val DB_CO_TASK_ITEM_PLU = "plu"
private const val DB_CO_TASK_ITEM_NAME = "name"
/**
 * This column holds the integer that CoTaskItemWithCategoryAndComments matches against the
 * category table's id to load the item's CategoryEntity.
 */
const val DB_CO_TASK_ITEM_CATEGORY = "category"
private const val DB_CO_TASK_ITEM_PHOTO_THUMBNAIL = "photo_thumbnail"
private const val DB_CO_TASK_ITEM_PHOTO_FULL_SIZE = "photo_full_size"
private const val DB_CO_TASK_ITEM_SELLING_PRICE = "selling_price"
private const val DB_CO_TASK_ITEM_STOCK = "stock"
private const val DB_CO_TASK_ITEM_UNIT = "unit"
private const val DB_CO_TASK_ITEM_MANUAL_TASK_STATE = "manual_task_state"
private const val DB_CO_TASK_ITEM_GROUP_CODE = "group_code"
private const val DB_CO_TASK_ITEM_REGULAR_PRICE = "regular_price"
private const val DB_CO_TASK_ITEM_PROMOTION = "promotion"
private const val DB_CO_TASK_ITEM_CHILD_CARD_PRICE = "child_card_price"

/**
 * The primary key is the id and taskId pair, so inserting an existing pair conflicts, while the
 * same id under another task does not. The non-unique index on taskId serves the foreign key,
 * which Room expects to be indexed. It also serves lookups of all items of one task. CASCADE
 * deletes every item row when its parent task row is deleted.
 */
@Entity(
    tableName = DB_CO_TASK_ITEM_TABLE,
    primaryKeys = [DB_CO_TASK_ITEM_ID, DB_CO_TASK_ITEM_TASK_ID],
    indices = [Index(value = [DB_CO_TASK_ITEM_TASK_ID], unique = false)],
    foreignKeys = [
        ForeignKey(
            entity = COTaskEntity::class,
            parentColumns = [DB_CO_TASK_ID],
            childColumns = [DB_CO_TASK_ITEM_TASK_ID],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * Lets Room convert promotionData to and from a storable column value through PromotionConverter;
 * a null promotion stays null.
 */
@TypeConverters(PromotionConverter::class)
data class COTaskItemEntity(
    @ColumnInfo(name = DB_CO_TASK_ITEM_ID)
    val id: String,
    @ColumnInfo(name = DB_CO_TASK_ITEM_TASK_ID)
    val taskId: String,
    @ColumnInfo(name = DB_CO_TASK_ITEM_PLU)
    val plu: String,
    @ColumnInfo(name = DB_CO_TASK_ITEM_NAME)
    val name: String,
    @ColumnInfo(name = DB_CO_TASK_ITEM_CATEGORY)
    val category: Int,
    @ColumnInfo(name = DB_CO_TASK_ITEM_PHOTO_THUMBNAIL)
    val photoThumbnail: String?,
    @ColumnInfo(name = DB_CO_TASK_ITEM_PHOTO_FULL_SIZE)
    val photoFullSize: String?,
    @ColumnInfo(name = DB_CO_TASK_ITEM_SELLING_PRICE)
    val sellingPrice: Float?,
    @ColumnInfo(name = DB_CO_TASK_ITEM_STOCK)
    val stock: Float?,
    @ColumnInfo(name = DB_CO_TASK_ITEM_UNIT)
    val unit: String?,
    @ColumnInfo(name = DB_CO_TASK_ITEM_MANUAL_TASK_STATE)
    val manualTaskState: Int?,
    @ColumnInfo(name = DB_CO_TASK_ITEM_GROUP_CODE)
    val groupCode: String?,
    @ColumnInfo(name = DB_CO_TASK_ITEM_REGULAR_PRICE)
    val regularPrice: Float?,
    @ColumnInfo(name = DB_CO_TASK_ITEM_PROMOTION)
    val promotionData: PromotionData?,
    @ColumnInfo(name = DB_CO_TASK_ITEM_CHILD_CARD_PRICE)
    val childCardPrice: Float?
) {
    // Exposes the table name as a compile-time constant, so it can be used in annotation query
    // strings.
    companion object {
        const val COTaskItemTableName = DB_CO_TASK_ITEM_TABLE
    }
}

fun COTaskItemEntity.copy(
    id: String = this.id,
    taskId: String = this.taskId,
    plu: String = this.plu,
    name: String = this.name,
    category: Int = this.category,
    photoThumbnail: String? = this.photoThumbnail,
    photoFullSize: String? = this.photoFullSize,
    sellingPrice: Float? = this.sellingPrice,
    stock: Float? = this.stock,
    unit: String? = this.unit,
    manualTaskState: Int? = this.manualTaskState,
    groupCode: String? = this.groupCode,
    regularPrice: Float? = this.regularPrice,
    promotionData: PromotionData? = this.promotionData,
    childCardPrice: Float? = this.childCardPrice
): COTaskItemEntity = COTaskItemEntity(
    id,
    taskId,
    plu,
    name,
    category,
    photoThumbnail,
    photoFullSize,
    sellingPrice,
    stock,
    unit,
    manualTaskState,
    groupCode,
    regularPrice,
    promotionData,
    childCardPrice
)
