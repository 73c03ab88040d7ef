/*
 * Room entity for one product line of a task: its identity, catalogue data, photos, stock, three
 * prices, promotion and several state flags. Each row has its own string id and names its task
 * through task_id, with no foreign key declared, so removing a task does not remove its items.
 * Column names are kept in constants; the table, id, task_id, category and category_code names are
 * public so code outside this file can use them, while the rest stay private.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.x5.mrm.database.converter.model.PromotionData

/**
 * Table and column names are part of the stored schema, so renaming any of these constants changes
 * the database and needs a Room migration.
 */
const val DB_TOP_TASK_ITEM_TABLE = "task_top_item"
const val DB_TOP_TASK_ITEM_ID = "id"
const val DB_TOP_TASK_ITEM_TASK_ID = "task_id"
/**
 * Private constants are visible only in this file.
 */
private const val DB_TOP_TASK_ITEM_PLU = "plu"
private const val DB_TOP_TASK_ITEM_NAME = "name"
const val DB_TOP_TASK_ITEM_CATEGORY = "category"
const val DB_TOP_TASK_ITEM_CATEGORY_CODE = "category_code"
private const val DB_TOP_TASK_ITEM_PHOTO_THUMBNAIL = "photo_thumbnail"
private const val DB_TOP_TASK_ITEM_PHOTO_FULL_SIZE = "photo_full_size"
private const val DB_TOP_TASK_ITEM_STOCK = "stock"
private const val DB_TOP_TASK_ITEM_UNIT = "unit"
private const val DB_TOP_TASK_ITEM_SELLING_PRICE = "selling_price"
private const val DB_TOP_TASK_ITEM_REGULAR_PRICE = "regular_price"
private const val DB_TOP_TASK_ITEM_CHILD_CARD_PRICE = "child_card_price"
/**
 * Room can store a PromotionData in this single column only through a registered TypeConverter.
 */
private const val DB_TOP_TASK_ITEM_PROMOTION = "promotion"
private const val DB_TOP_TASK_ITEM_PRODUCT_STATE = "product_state"
private const val DB_TOP_TASK_ITEM_PRICE_TAG_STATE = "price_tag_state"
private const val DB_TOP_TASK_ITEM_GROUP_CODE = "group_code"
/**
 * Room stores this and the other Boolean columns as non-null SQLite integers, 0 or 1.
 */
private const val DB_TOP_TASK_ITEM_IS_ABSENT_IN_GK = "is_absent_in_gk"
private const val DB_TOP_TASK_ITEM_ON_DTO = "on_dto"
private const val DB_TOP_TASK_ITEM_AVAILABILITY_TYPESET_UI4 = "availability_typeset_ui4"

@Entity(tableName = DB_TOP_TASK_ITEM_TABLE)
data class TopTaskItemEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_TOP_TASK_ITEM_ID)
    val id: String,
    @ColumnInfo(name = DB_TOP_TASK_ITEM_TASK_ID)
    val taskId: String,
    @ColumnInfo(name = DB_TOP_TASK_ITEM_PLU)
    val plu: String,
    @ColumnInfo(name = DB_TOP_TASK_ITEM_NAME)
    val name: String,
    @ColumnInfo(name = DB_TOP_TASK_ITEM_CATEGORY)
    val category: Int,
    @ColumnInfo(name = DB_TOP_TASK_ITEM_CATEGORY_CODE)
    val categoryCode: String?,
    @ColumnInfo(name = DB_TOP_TASK_ITEM_PHOTO_THUMBNAIL)
    val photoThumbnail: String?,
    @ColumnInfo(name = DB_TOP_TASK_ITEM_PHOTO_FULL_SIZE)
    val photoFullSize: String?,
    @ColumnInfo(name = DB_TOP_TASK_ITEM_STOCK)
    val stock: Float?,
    @ColumnInfo(name = DB_TOP_TASK_ITEM_UNIT)
    val unit: String?,
    @ColumnInfo(name = DB_TOP_TASK_ITEM_SELLING_PRICE)
    val sellingPrice: Float?,
    @ColumnInfo(name = DB_TOP_TASK_ITEM_REGULAR_PRICE)
    val regularPrice: Float?,
    @ColumnInfo(name = DB_TOP_TASK_ITEM_CHILD_CARD_PRICE)
    val childCardPrice: Float?,
    @ColumnInfo(name = DB_TOP_TASK_ITEM_PROMOTION)
    val promotionData: PromotionData?,
    @ColumnInfo(name = DB_TOP_TASK_ITEM_PRODUCT_STATE)
    val productState: Int?,
    @ColumnInfo(name = DB_TOP_TASK_ITEM_PRICE_TAG_STATE)
    val priceTagState: Int?,
    @ColumnInfo(name = DB_TOP_TASK_ITEM_GROUP_CODE)
    val groupCode: String?,
    @ColumnInfo(name = DB_TOP_TASK_ITEM_IS_ABSENT_IN_GK)
    val isAbsentInGk: Boolean,
    @ColumnInfo(name = DB_TOP_TASK_ITEM_ON_DTO)
    val onDTO: Boolean,
    @ColumnInfo(name = DB_TOP_TASK_ITEM_AVAILABILITY_TYPESET_UI4)
    val availabilityTypesetUi4: Boolean
)
