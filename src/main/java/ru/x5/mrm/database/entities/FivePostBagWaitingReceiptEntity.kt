/*
 * Declares the Room table for bags awaiting receipt, with one row per bag keyed by its barcode.
 * Each row also holds a separate masked barcode, the point type, a cargo count and a position. The
 * sender location, planned arrival, warehouse name, incident number and tag value are nullable
 * columns, so rows can be stored before those details are known.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val DB_FIVE_POST_BAG_WAITING_RECEIPT_TABLE = "five_post_bag_waiting_receipt_table"
/**
 * Unlike the bag-to-obtain table, this id column name is private. Outside code can only use the
 * table and position names.
 */
private const val DB_FIVE_POST_BAG_WAITING_RECEIPT_ID = "id"
private const val DB_FIVE_POST_BAG_WAITING_RECEIPT_MASKED_BARCODE = "masked_barcode"
private const val DB_FIVE_POST_BAG_WAITING_RECEIPT_LOCALIZED_POINT_TYPE = "localized_point_type"
private const val DB_FIVE_POST_BAG_WAITING_RECEIPT_CARGOES_COUNT = "cargoes_count"
private const val DB_FIVE_POST_BAG_WAITING_RECEIPT_SENDER_LOCATION_ID = "sender_location_id"
/**
 * The planned arrival is kept as a text column. Room stores the string as given and does no date
 * parsing or ordering by time on it.
 */
private const val DB_FIVE_POST_BAG_WAITING_RECEIPT_STORE_PLANNED_ARRIVAL_DATE_TIME =
    "store_planned_arrival_date_time"
private const val DB_FIVE_POST_BAG_WAITING_RECEIPT_WAREHOUSE_NAME = "warehouse_name"
/**
 * This column is declared as incident_number, while the cargo table uses incident_id.
 */
private const val DB_FIVE_POST_BAG_WAITING_RECEIPT_INCIDENT_NUMBER = "incident_number"
private const val DB_FIVE_POST_BAG_WAITING_RECEIPT_TAG_VALUE = "tag_value"
const val DB_FIVE_POST_BAG_WAITING_RECEIPT_POSITION = "position"

/**
 * Only barcode is the primary key. Two rows may share the same masked barcode, and a lookup by
 * masked value can return several rows.
 */
@Entity(tableName = DB_FIVE_POST_BAG_WAITING_RECEIPT_TABLE)
data class FivePostBagWaitingReceiptEntity(
    @PrimaryKey @ColumnInfo(name = DB_FIVE_POST_BAG_WAITING_RECEIPT_ID) val barcode: String,
    @ColumnInfo(name = DB_FIVE_POST_BAG_WAITING_RECEIPT_MASKED_BARCODE) val maskedBarcode: String,
    @ColumnInfo(name = DB_FIVE_POST_BAG_WAITING_RECEIPT_LOCALIZED_POINT_TYPE) val localizedPointType: String,
    @ColumnInfo(name = DB_FIVE_POST_BAG_WAITING_RECEIPT_CARGOES_COUNT) val cargoesCount: Int,
    @ColumnInfo(name = DB_FIVE_POST_BAG_WAITING_RECEIPT_SENDER_LOCATION_ID) val senderLocationId: String?,
    @ColumnInfo(name = DB_FIVE_POST_BAG_WAITING_RECEIPT_STORE_PLANNED_ARRIVAL_DATE_TIME) val storePlannedArrivalDateTime: String?,
    @ColumnInfo(name = DB_FIVE_POST_BAG_WAITING_RECEIPT_WAREHOUSE_NAME) val warehouseName: String?,
    @ColumnInfo(name = DB_FIVE_POST_BAG_WAITING_RECEIPT_INCIDENT_NUMBER) val incidentNumber: String?,
    @ColumnInfo(name = DB_FIVE_POST_BAG_WAITING_RECEIPT_TAG_VALUE) val tagValue: String?,
    @ColumnInfo(name = DB_FIVE_POST_BAG_WAITING_RECEIPT_POSITION) val position: Int,
)
