/*
 * Declares the Room table that holds one row per item, keyed by a string id and linked to a task
 * through a task_id text column. Column names are file-level constants. The four non-private ones
 * can be referenced from code outside this file, while the private ones serve only the annotations
 * below.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val DB_TOP_ITEM_TABLE = "top_item"

const val DB_TOP_ITEM_ID = "id"

/**
 * Holds the owning task's id as plain text. No foreign key is declared, so Room does not check
 * that a matching task_top row exists.
 */
const val DB_TOP_ITEM_TASK_ID = "task_id"

private const val DB_TOP_ITEM_PLU = "plu"

const val DB_TOP_ITEM_CATEGORY = "category"

private const val DB_TOP_ITEM_NAME = "name"

private const val DB_TOP_ITEM_PHOTO = "photo_url"

private const val DB_TOP_ITEM_PHOTO_THUMBNAIL = "photo_thumbnail"

private const val DB_TOP_ITEM_PHOTO_FULL_SIZE = "photo_full_size"

private const val DB_TOP_ITEM_STOCK = "stock"

private const val DB_TOP_ITEM_UNIT = "unit"

private const val DB_TOP_ITEM_PRICE = "price"

private const val DB_TOP_ITEM_OLD_PRICE = "old_price"

private const val DB_TOP_ITEM_CHILD_CARD_PRICE = "child_card_price"

private const val DB_TOP_ITEM_PROMOTION = "promotion"

private const val DB_TOP_ITEM_PRODUCT_STATE = "product_state"

private const val DB_TOP_ITEM_PRICE_TAG_STATE = "price_tag_state"

private const val DB_TOP_ITEM_GROUP_CODE = "group_code"

/**
 * Backs the merchGroupId property, so the property name and the column name differ.
 */
private const val DB_TOP_ITEM_GROUP_ID = "group_id"

/**
 * Stored as an INTEGER column because SQLite has no boolean type; Room writes true as 1 and false
 * as 0.
 */
private const val DB_TOP_ITEM_IS_ABSENT_IN_GK = "is_absent_in_gk"

/**
 * As a data class, equals() and copy() cover every column. Nullable properties become nullable
 * columns, while the non-null ones need a value on every insert.
 */
@Entity(tableName = DB_TOP_ITEM_TABLE)
data class TopItemEntity(
    @PrimaryKey @ColumnInfo(name = DB_TOP_ITEM_ID) val id: String,
    @ColumnInfo(name = DB_TOP_ITEM_TASK_ID) val taskId: String,
    @ColumnInfo(name = DB_TOP_ITEM_PLU) val plu: String,
    @ColumnInfo(name = DB_TOP_ITEM_NAME) val name: String,
    @ColumnInfo(name = DB_TOP_ITEM_CATEGORY) val category: Int,
    @ColumnInfo(name = DB_TOP_ITEM_PHOTO) val photoUrl: String?,
    @ColumnInfo(name = DB_TOP_ITEM_PHOTO_THUMBNAIL) val photoThumbnail: String?,
    @ColumnInfo(name = DB_TOP_ITEM_PHOTO_FULL_SIZE) val photoFullSize: String?,
    @ColumnInfo(name = DB_TOP_ITEM_STOCK) val stock: Float?,
    @ColumnInfo(name = DB_TOP_ITEM_UNIT) val unit: String?,
    @ColumnInfo(name = DB_TOP_ITEM_PRICE) val price: Float?,
    @ColumnInfo(name = DB_TOP_ITEM_OLD_PRICE) val oldPrice: Float?,
    @ColumnInfo(name = DB_TOP_ITEM_CHILD_CARD_PRICE) val childCardPrice: Float?,
    @ColumnInfo(name = DB_TOP_ITEM_PROMOTION) val promotion: String?,
    @ColumnInfo(name = DB_TOP_ITEM_PRODUCT_STATE) val productState: Int?,
    @ColumnInfo(name = DB_TOP_ITEM_PRICE_TAG_STATE) val priceTagState: Int?,
    @ColumnInfo(name = DB_TOP_ITEM_GROUP_CODE) val groupCode: String?,
    @ColumnInfo(name = DB_TOP_ITEM_GROUP_ID) val merchGroupId: String?,
    @ColumnInfo(name = DB_TOP_ITEM_IS_ABSENT_IN_GK) val isAbsentInGk: Boolean

)
