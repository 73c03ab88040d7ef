/*
 * Maps each row of the inventory_local_item table to a Room entity. An item is keyed by a text id,
 * can be searched through an indexed plu, and has nullable photo references and stock figures.
 * Column names come from the constants below, so the Kotlin property names need not match the
 * columns.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id key uses NOCASE collation, so ids that differ only in ASCII letter case count as the same
 * row. The stock and currentStock values may be null, which is distinct from a stock of zero.
 */
@Entity(tableName = DB_INVENTORY_LOCAL_ITEM_TABLE)
data class InventoryLocalItemEntity(
    @PrimaryKey
    @ColumnInfo(name= DB_INVENTORY_LOCAL_ITEM_ID, index = true, collate = ColumnInfo.NOCASE)
    val id: String,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_ITEM_PLU, index = true)
    val plu: String,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_ITEM_NAME)
    val name: String,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_ITEM_CATEGORY_ID)
    val categoryId: Int,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_ITEM_PHOTO_THUMBNAIL)
    val photoThumbnail: String?,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_ITEM_PHOTO_FULL_SIZE)
    val photoFullSize: String?,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_ITEM_UNIT)
    val unit: String,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_ITEM_STOCK)
    val stock: Float?,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_ITEM_CURRENT_STOCK)
    val currentStock: Float?,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_ITEM_STATE)
    val state: Int

)

/**
 * These column names are file-private, so code outside this file cannot reference them when
 * building query strings.
 */
private const val DB_INVENTORY_LOCAL_ITEM_PLU = "plu"
private const val DB_INVENTORY_LOCAL_ITEM_NAME = "name"
private const val DB_INVENTORY_LOCAL_ITEM_PHOTO_THUMBNAIL = "photo_thumbnail"
private const val DB_INVENTORY_LOCAL_ITEM_PHOTO_FULL_SIZE = "photo_full_size"
private const val DB_INVENTORY_LOCAL_ITEM_UNIT = "unit"
private const val DB_INVENTORY_LOCAL_ITEM_STOCK = "stock"

const val DB_INVENTORY_LOCAL_ITEM_CATEGORY_ID = "category_id"
const val DB_INVENTORY_LOCAL_ITEM_ID = "id"

/**
 * The state property is stored in a column named status, so SQL against this table must say
 * status, not state.
 */
const val DB_INVENTORY_LOCAL_ITEM_STATE = "status"
const val DB_INVENTORY_LOCAL_ITEM_CURRENT_STOCK = "current_stock"

const val DB_INVENTORY_LOCAL_ITEM_TABLE = "inventory_local_item"
