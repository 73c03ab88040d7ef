/*
 * Defines the Room table for inventory positions, with one row per position holding its identity,
 * pricing, counted and stock quantities, merchandise group, photos and the last local change time.
 * Room maps each constructor parameter to the column named in its annotation, and those names come
 * from the constants below. The caller supplies the single primary key, id, so inserting a second
 * row with an existing id causes a conflict. Public constants can be used outside this file, for
 * example in query strings, while private ones are used only here.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

const val DB_INVENTORY_ITEM_COUNTED_QUANTITY = "counted_quantity"
private const val DB_INVENTORY_ITEM_FULL_SIZE_URL = "fullSize"
const val DB_INVENTORY_ITEM_ID = "id"
/**
 * This column holds a List<String>. Room cannot store a list in one column, so the database needs
 * a type converter for it, as it also does for the LocalDateTime column.
 */
private const val DB_INVENTORY_ITEM_IDS = "item_Ids"
const val DB_INVENTORY_ITEM_INVENTORY_ID = "inventory_id"
private const val DB_INVENTORY_ITEM_LAST_CHANGE_FOR_CURRENT_DEVICE = "lastChangeForCurrentDevice"
const val DB_INVENTORY_ITEM_MERCHANDISE_GROUP_ID = "merchandise_group_id"
const val DB_INVENTORY_ITEM_MERCHANDISE_GROUP_NAME = "merchandise_group_name"
private const val DB_INVENTORY_ITEM_NAME = "name"
private const val DB_INVENTORY_ITEM_PLU = "plu"
const val DB_INVENTORY_ITEM_QUANTUM = "quantum"
const val DB_INVENTORY_ITEM_TABLE = "inventory_positions"
private const val DB_INVENTORY_ITEM_THUMBNAIL = "thumbnail"
private const val DB_INVENTORY_ITEM_UNIT = "unit"
private const val DB_INVENTORY_REGULAR_PRICE = "regularPrice"
/**
 * Stock defaults to 0F only when Kotlin code leaves the argument out, and null can still be passed
 * and stored.
 */
const val DB_INVENTORY_STOCK = "stock"

@Entity(tableName = DB_INVENTORY_ITEM_TABLE)
class InventoryPositionEntity(
    @PrimaryKey @ColumnInfo(name = DB_INVENTORY_ITEM_ID)
    val id: Long,

    @ColumnInfo(name = DB_INVENTORY_ITEM_PLU)
    val plu: String,

    @ColumnInfo(name = DB_INVENTORY_ITEM_NAME)
    val name: String,

    @ColumnInfo(name = DB_INVENTORY_REGULAR_PRICE)
    val regularPrice: Float?,

    @ColumnInfo(name = DB_INVENTORY_ITEM_INVENTORY_ID)
    val inventoryId: Long,

    @ColumnInfo(name = DB_INVENTORY_ITEM_UNIT)
    val unitOfMeasureCode: String,

    @ColumnInfo(name = DB_INVENTORY_ITEM_COUNTED_QUANTITY)
    val countedQuantity: Float?,

    @ColumnInfo(name = DB_INVENTORY_ITEM_QUANTUM)
    val quantum: Int?,

    @ColumnInfo(name = DB_INVENTORY_ITEM_MERCHANDISE_GROUP_ID)
    val merchandiseGroupId: String?,

    @ColumnInfo(name = DB_INVENTORY_ITEM_MERCHANDISE_GROUP_NAME)
    val merchandiseGroupName: String?,

    @ColumnInfo(name = DB_INVENTORY_ITEM_IDS)
    val itemIds: List<String>,

    @ColumnInfo(name = DB_INVENTORY_STOCK)
    val stock: Float? = 0F,

    @ColumnInfo(name = DB_INVENTORY_ITEM_THUMBNAIL)
    val thumbnail: String?,

    @ColumnInfo(name = DB_INVENTORY_ITEM_FULL_SIZE_URL)
    val fullSize: String?,

    @ColumnInfo(name = DB_INVENTORY_ITEM_LAST_CHANGE_FOR_CURRENT_DEVICE)
    val lastChangeForCurrentDeviceDateTime: LocalDateTime?
)
