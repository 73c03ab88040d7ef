/*
 * Declares the Room table of quality-hour items, one row per item keyed by a string id. Each row
 * holds the item's department and category ids, photo links, markdown settings, unit, stock and
 * prices. Nullable properties become nullable columns, and Room stores each Boolean as an integer
 * 0 or 1. Only the id, category, department, checked and locally-added column names are public, so
 * queries elsewhere must spell the other names out.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DB_QUALITY_HOUR_ITEM_TABLE)
data class QualityHourItemEntity(
    @PrimaryKey @ColumnInfo(DB_QUALITY_HOUR_ITEM_ID) val id: String,
    @ColumnInfo(DB_QUALITY_HOUR_ITEM_PLU) val plu: String,
    @ColumnInfo(DB_QUALITY_HOUR_ITEM_NAME) val name: String,
    @ColumnInfo(DB_QUALITY_HOUR_ITEM_CATEGORY_ID) val categoryId: Int,
    @ColumnInfo(DB_QUALITY_HOUR_ITEM_DEPARTMENT_ID) val departmentId: Int,
    @ColumnInfo(DB_QUALITY_HOUR_ITEM_PHOTO) val photoUrl: String?,
    @ColumnInfo(DB_QUALITY_HOUR_ITEM_PHOTO_THUMBNAIL) val photoThumbnail: String?,
    @ColumnInfo(DB_QUALITY_HOUR_ITEM_PHOTO_FULL_SIZE) val photoFullSize: String?,
    @ColumnInfo(DB_QUALITY_HOUR_ITEM_IS_MARKDOWN_ALLOWED) val isCreateMarkdownAllowed: Boolean?,
    @ColumnInfo(DB_QUALITY_HOUR_ITEM_DAYS_TO_MARKDOWN) val daysToMarkdown: Int,
    @ColumnInfo(DB_QUALITY_HOUR_ITEM_UNIT) val unit: String,
    @ColumnInfo(DB_QUALITY_HOUR_ITEM_GROUP_CODE) val groupCode: String?,
    @ColumnInfo(DB_QUALITY_HOUR_ITEM_IS_CHECKED) val isChecked: Boolean,
    @ColumnInfo(DB_QUALITY_HOUR_ITEM_SHELF_LIFE_DAYS) val shelfLifeDays: Int?,
    @ColumnInfo(DB_QUALITY_HOUR_ITEM_STOCK) val stock: Float?,
    @ColumnInfo(DB_QUALITY_HOUR_ITEM_PRICE) val price: Float?,
    @ColumnInfo(DB_QUALITY_HOUR_ITEM_OLD_PRICE) val oldPrice: Float?,
    @ColumnInfo(DB_QUALITY_HOUR_ITEM_IS_LOCALLY_ADDED) val isLocallyAdded: Boolean
)

const val DB_QUALITY_HOUR_ITEM_TABLE = "quality_hour_items"

const val DB_QUALITY_HOUR_ITEM_ID = "id"

private const val DB_QUALITY_HOUR_ITEM_PLU = "plu"

private const val DB_QUALITY_HOUR_ITEM_NAME = "name"

const val DB_QUALITY_HOUR_ITEM_CATEGORY_ID = "category_id"

/**
 * This column name is camelCase, unlike most columns here, so queries must use departmentId rather
 * than department_id.
 */
const val DB_QUALITY_HOUR_ITEM_DEPARTMENT_ID = "departmentId"

private const val DB_QUALITY_HOUR_ITEM_PHOTO = "photo_url"

private const val DB_QUALITY_HOUR_ITEM_PHOTO_THUMBNAIL = "photo_thumbnail"

private const val DB_QUALITY_HOUR_ITEM_PHOTO_FULL_SIZE = "photo_full_size"

/**
 * The property isCreateMarkdownAllowed is stored under this name and may be null, which the column
 * keeps distinct from false.
 */
private const val DB_QUALITY_HOUR_ITEM_IS_MARKDOWN_ALLOWED = "is_markdown_allowed"

private const val DB_QUALITY_HOUR_ITEM_DAYS_TO_MARKDOWN = "days_to_markdown"

private const val DB_QUALITY_HOUR_ITEM_UNIT = "unit"

private const val DB_QUALITY_HOUR_ITEM_GROUP_CODE = "group_code"

const val DB_QUALITY_HOUR_ITEM_IS_CHECKED = "is_checked"

private const val DB_QUALITY_HOUR_ITEM_SHELF_LIFE_DAYS = "shelf_life_days"

private const val DB_QUALITY_HOUR_ITEM_STOCK = "stock"

private const val DB_QUALITY_HOUR_ITEM_PRICE = "price"

private const val DB_QUALITY_HOUR_ITEM_OLD_PRICE = "old_price"

/**
 * The stored column is isLocalAdded, not the property name isLocallyAdded, so query strings must
 * use this constant's value.
 */
const val DB_QUALITY_HOUR_ITEM_IS_LOCALLY_ADDED = "isLocalAdded"
