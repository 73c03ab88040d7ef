/*
 * Stores layout items in a Room table keyed by a string id, each with its product code, name,
 * category, photo links, unit, stock and two integer states. Because it is a data class, its
 * equality, hash and copy cover every column, so two items are equal only when all their fields
 * match.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val DB_LAYOUT_ITEM_CATEGORY_ID = "category_id"
const val DB_LAYOUT_ITEM_ID = "id"
private const val DB_LAYOUT_ITEM_NAME = "name"
private const val DB_LAYOUT_ITEM_PHOTO_FULL_SIZE = "photo_full_size"
private const val DB_LAYOUT_ITEM_PHOTO_THUMBNAIL = "photo_thumbnail"
private const val DB_LAYOUT_ITEM_PLU = "plu"
private const val DB_LAYOUT_ITEM_PRICE_TAG_STATE = "price_tag_state"
/**
 * The item state is non-null, but the price tag state can be null, so only the item state is
 * always present when a row is read.
 */
const val DB_LAYOUT_ITEM_STATE = "item_state"
private const val DB_LAYOUT_ITEM_STOCK = "stock"
const val DB_LAYOUT_ITEM_TABLE = "layout_item"
private const val DB_LAYOUT_ITEM_UNIT = "unit"

@Entity(tableName = DB_LAYOUT_ITEM_TABLE)
data class LayoutItemEntity(
    @PrimaryKey @ColumnInfo(name = DB_LAYOUT_ITEM_ID)
    val id: String,

    @ColumnInfo(name = DB_LAYOUT_ITEM_PLU)
    val plu: String,

    @ColumnInfo(name = DB_LAYOUT_ITEM_NAME)
    val name: String,

    @ColumnInfo(name = DB_LAYOUT_ITEM_CATEGORY_ID)
    val categoryId: Int,

    @ColumnInfo(name = DB_LAYOUT_ITEM_PHOTO_THUMBNAIL)
    val photoThumbnail: String?,

    @ColumnInfo(name = DB_LAYOUT_ITEM_PHOTO_FULL_SIZE)
    val photoFullSize: String?,

    @ColumnInfo(name = DB_LAYOUT_ITEM_UNIT)
    val unit: String,

    @ColumnInfo(name = DB_LAYOUT_ITEM_STOCK)
    val stock: Float?,

    @ColumnInfo(name = DB_LAYOUT_ITEM_PRICE_TAG_STATE)
    val priceTagState: Int?,

    @ColumnInfo(name = DB_LAYOUT_ITEM_STATE)
    val state: Int
)
