/*
 * Maps one row of a Room table holding settings for a five-post point: its location and store ids,
 * plus Boolean flags for the point, its buffer, three kinds of incident, dynamic capacity and
 * barcode linking. Room stores each Boolean as an SQLite integer, 0 or 1.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id defaults to 0L with autoGenerate, so Room treats a new entity as having no id and SQLite
 * gives it a fresh row id on insert, instead of every new row colliding on 0.
 */
@Entity(tableName = DB_FIVE_POST_POINT_INFO_TABLE)
data class FivePostPointInfoEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    @ColumnInfo(DB_FIVE_POST_POINT_INFO_LOCATION_ID) val locationId: String,
    @ColumnInfo(DB_FIVE_POST_POINT_INFO_POINT_ENABLED) val pointEnabled: Boolean,
    @ColumnInfo(DB_FIVE_POST_POINT_INFO_BUFFER_ENABLED) val bufferEnabled: Boolean,
    @ColumnInfo(DB_FIVE_POST_POINT_INFO_STORE_ID) val storeId: String,
    @ColumnInfo(DB_FIVE_POST_POINT_INFO_CAN_CREATE_RECEIVE_BAGS_INCIDENT) val canCreateReceiveBagsIncident: Boolean,
    @ColumnInfo(DB_FIVE_POST_POINT_INFO_CAN_CREATE_OBTAIN_INCIDENT) val canCreateCargoObtainIncident: Boolean,
    @ColumnInfo(DB_FIVE_POST_POINT_INFO_CAN_CREATE_RETURN_INCIDENT) val canCreateReturnIncident: Boolean,
    @ColumnInfo(DB_FIVE_POST_POINT_INFO_DYNAMIC_CAPACITY_ENABLED) val dynamicCapacityEnabled: Boolean,
    @ColumnInfo(DB_FIVE_POST_POINT_INFO_LINK_BARCODE_ENABLED) val linkBarcodeEnabled: Boolean,
)

const val DB_FIVE_POST_POINT_INFO_TABLE = "five_post_point_info"

/**
 * Column names are private to this file, but the table name is public. The
 * canCreateCargoObtainIncident flag is stored in the column named can_create_obtain_incident.
 */
private const val DB_FIVE_POST_POINT_INFO_LOCATION_ID = "location_id"
private const val DB_FIVE_POST_POINT_INFO_POINT_ENABLED = "point_enabled"
private const val DB_FIVE_POST_POINT_INFO_BUFFER_ENABLED = "buffer_enabled"
private const val DB_FIVE_POST_POINT_INFO_STORE_ID = "store_id"
private const val DB_FIVE_POST_POINT_INFO_CAN_CREATE_RECEIVE_BAGS_INCIDENT = "can_create_receive_bags_incident"
private const val DB_FIVE_POST_POINT_INFO_CAN_CREATE_OBTAIN_INCIDENT = "can_create_obtain_incident"
private const val DB_FIVE_POST_POINT_INFO_CAN_CREATE_RETURN_INCIDENT = "can_create_return_incident"
private const val DB_FIVE_POST_POINT_INFO_DYNAMIC_CAPACITY_ENABLED = "dynamic_capacity_enabled"
private const val DB_FIVE_POST_POINT_INFO_LINK_BARCODE_ENABLED = "link_barcode_enabled"
