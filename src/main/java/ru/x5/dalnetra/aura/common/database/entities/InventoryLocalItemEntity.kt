/*
 * Declares the Room table inventory_local, where each row is one item keyed by a string id that
 * the caller must supply, along with the column name constants used by the entity annotations.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * As a data class, two rows compare equal when every field matches; the nullable Float fields
 * become nullable columns, so a missing stock value is stored as NULL rather than zero.
 */
@Deprecated("")
@Entity(tableName = DB_INVENTORY_LOCAL_ITEM_TABLE)
data class InventoryLocalItemEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_INVENTORY_LOCAL_ITEM_ID)
    val id: String,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_ITEM_PLU)
    val plu: String,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_ITEM_NAME)
    val name: String,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_ITEM_CATEGORY_ID)
    val categoryId: Int,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_ITEM_PHOTO_THUMBNAIL)
    val photoThumbnail: String?,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_ITEM_PHOTO_FULL_SIZE)
    val photoFullSize: String?,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_ITEM_UNIT)
    val unit: String,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_ITEM_STOCK)
    val stock: Float?,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_ITEM_CURRENT_STOCK)
    val currentStock: Float?,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_ITEM_STATE)
    val state: Int
)

/**
 * The internal constants can be used by queries elsewhere in the module, while the private ones
 * are visible only in this file.
 */
internal const val DB_INVENTORY_LOCAL_ITEM_TABLE = "inventory_local"
internal const val DB_INVENTORY_LOCAL_ITEM_ID = "id"
private const val DB_INVENTORY_LOCAL_ITEM_PLU = "plu"
private const val DB_INVENTORY_LOCAL_ITEM_NAME = "name"
internal const val DB_INVENTORY_LOCAL_ITEM_CATEGORY_ID = "category_id"
private const val DB_INVENTORY_LOCAL_ITEM_PHOTO_THUMBNAIL = "photo_thumbnail"
private const val DB_INVENTORY_LOCAL_ITEM_PHOTO_FULL_SIZE = "photo_full_size"
private const val DB_INVENTORY_LOCAL_ITEM_UNIT = "unit"
private const val DB_INVENTORY_LOCAL_ITEM_STOCK = "stock"
internal const val DB_INVENTORY_LOCAL_ITEM_CURRENT_STOCK = "current_stock"
/**
 * The state property is stored in a column named status, so SQL must use this constant rather than
 * the property name.
 */
internal const val DB_INVENTORY_LOCAL_ITEM_STATE = "status"
