/*
 * Describes one planogram placement of an inventory position: rack, shelf and position numbers,
 * how many units fit on the shelf, and a style string. Each row points to a position through its
 * item id. The entity declares no foreign key or unique index, so several placements can share one
 * position, and deleting a position leaves its rows in place.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

private const val DB_INVENTORY_ITEM_PLANOGRAM_ID = "id"
const val DB_INVENTORY_ITEM_PLANOGRAM_ITEM_ID = "position_id"
private const val DB_INVENTORY_ITEM_PLANOGRAM_MERCHANDISE_GROUP_NAME = "merchandise_group_name"
private const val DB_INVENTORY_ITEM_PLANOGRAM_POSITION_NUMBER = "position_number"
private const val DB_INVENTORY_ITEM_PLANOGRAM_QUANTITY_ON_SHELF = "quantity_on_shelf"
private const val DB_INVENTORY_ITEM_PLANOGRAM_RACK_NUMBER = "rack_number"
private const val DB_INVENTORY_ITEM_PLANOGRAM_SHELF_NUMBER = "shelf_number"
private const val DB_INVENTORY_ITEM_PLANOGRAM_STYLE = "style"
const val DB_INVENTORY_ITEM_PLANOGRAM_TABLE = "inventory_position_planograms"

/**
 * The id defaults to 0, which Room treats as unset when autoGenerate is on, so each insert gets a
 * new key.
 */
@Entity(tableName = DB_INVENTORY_ITEM_PLANOGRAM_TABLE)
class InventoryPositionPlanogramEntity(

    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = DB_INVENTORY_ITEM_PLANOGRAM_ID)
    val id: Long = 0,

    @ColumnInfo(name = DB_INVENTORY_ITEM_PLANOGRAM_ITEM_ID)
    val itemId: Long,

    @ColumnInfo(name = DB_INVENTORY_ITEM_PLANOGRAM_MERCHANDISE_GROUP_NAME)
    val merchandiseGroupName: String?,

    @ColumnInfo(name = DB_INVENTORY_ITEM_PLANOGRAM_RACK_NUMBER)
    val rackNumber: Int?,

    @ColumnInfo(name = DB_INVENTORY_ITEM_PLANOGRAM_SHELF_NUMBER)
    val shelfNumber: Int?,

    @ColumnInfo(name = DB_INVENTORY_ITEM_PLANOGRAM_POSITION_NUMBER)
    val positionNumber: Int?,

    @ColumnInfo(name = DB_INVENTORY_ITEM_PLANOGRAM_QUANTITY_ON_SHELF)
    val quantityOnShelf: Int?,

    @ColumnInfo(name = DB_INVENTORY_ITEM_PLANOGRAM_STYLE)
    val style: String?
)
