/*
 * Defines the Room table holding the parcels of an inventory, one row per parcel, each linked to
 * its inventory through the inventoryId column. The link is a plain string column with no declared
 * foreign key or index, so Room neither checks that the inventory exists nor deletes parcels when
 * it is removed. Only id, position, inventoryId, lastUpdateTime and scanStatus are required; every
 * other property is nullable.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each parcel has its own string primary key, separate from inventoryId, so one inventory can own
 * many rows.
 */
@Entity(tableName = DB_FIVE_POST_INVENTORY_PARCEL_TABLE)
data class FivePostInventoryParcelEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_PARCEL_ID)
    val id: String,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_PARCEL_POSITION)
    val position: Int,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_PARCEL_INVENTORY_ID)
    val inventoryId: String,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_PARCEL_ANNOUNCEMENT_ID)
    val announcementId: String?,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_PARCEL_CARGO_ID)
    val cargoId: String?,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_PARCEL_CLOSE_CARGO_STATUS)
    val closeCargoStatus: String?,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_PARCEL_INCIDENT_ID)
    val incidentId: String?,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_PARCEL_INCIDENT_NUM)
    val incidentNum: Int?,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_PARCEL_INITIAL_CARGO_STATUS)
    val initialCargoStatus: String?,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_PARCEL_LAST_UPDATE_TIME)
    val lastUpdateTime: String,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_PARCEL_PICKUP_CARGO_ID)
    val pickupCargoId: String?,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_PARCEL_PROBLEM_TYPE)
    val problemType: String?,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_PARCEL_SCAN_ID)
    val scanId: String?,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_PARCEL_SCAN_STATUS)
    val scanStatus: String,
)

const val DB_FIVE_POST_INVENTORY_PARCEL_TABLE = "five_post_inventory_parcel_table"

private const val DB_FIVE_POST_INVENTORY_PARCEL_ID = "id"
/**
 * Position is a plain Int column with no uniqueness constraint, so two parcels of one inventory
 * may share a value.
 */
private const val DB_FIVE_POST_INVENTORY_PARCEL_POSITION = "position"
/**
 * Public, unlike its neighbours, so code outside this file can filter parcels by inventory in a
 * query.
 */
const val DB_FIVE_POST_INVENTORY_PARCEL_INVENTORY_ID = "inventory_id"
private const val DB_FIVE_POST_INVENTORY_PARCEL_ANNOUNCEMENT_ID = "announcement_id"
private const val DB_FIVE_POST_INVENTORY_PARCEL_CARGO_ID = "cargo_id"
private const val DB_FIVE_POST_INVENTORY_PARCEL_CLOSE_CARGO_STATUS = "close_cargo_status"
private const val DB_FIVE_POST_INVENTORY_PARCEL_INCIDENT_ID = "incident_id"
private const val DB_FIVE_POST_INVENTORY_PARCEL_INCIDENT_NUM = "incident_num"
private const val DB_FIVE_POST_INVENTORY_PARCEL_INITIAL_CARGO_STATUS = "initial_cargo_status"
/**
 * Stored as text with no conversion, so ordering rows by this column sorts the strings lexically.
 */
private const val DB_FIVE_POST_INVENTORY_PARCEL_LAST_UPDATE_TIME = "last_update_time"
private const val DB_FIVE_POST_INVENTORY_PARCEL_PICKUP_CARGO_ID = "pickup_cargo_id"
private const val DB_FIVE_POST_INVENTORY_PARCEL_PROBLEM_TYPE = "problem_type"
private const val DB_FIVE_POST_INVENTORY_PARCEL_SCAN_ID = "scan_id"
private const val DB_FIVE_POST_INVENTORY_PARCEL_SCAN_STATUS = "scan_status"
