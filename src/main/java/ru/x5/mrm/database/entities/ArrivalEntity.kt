/*
 * Defines the Room table of arrivals, one row per delivery. Each row holds the delivery time,
 * supplier, status, blocked flag, pallet and position counts, alcohol code, document numbers,
 * veterinary status and type. The constants give the table and column names for queries, and the
 * arrival id is the only primary key.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * id is a plain primary key with no default and no generation, so each row must carry its own id.
 * The table has no secondary index, so filters on other columns scan it.
 */
@Entity(tableName = DB_ARRIVAL_TABLE)
class ArrivalEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_ARRIVAL_ID)
    val id: Long,
    @ColumnInfo(name = DB_ARRIVAL_ELECTRONIC_NUMBER)
    val electronicNumber: String?,
    @ColumnInfo(name = DB_ARRIVAL_DELIVERY_DATE_TIME)
    val deliveryDateTime: LocalDateTime,
    @ColumnInfo(name = DB_ARRIVAL_CONSIGNMENT_NOTE)
    val consignmentNote: String?,
    @ColumnInfo(name = DB_ARRIVAL_IS_BLOCKED)
    val isBlocked: Boolean,
    @ColumnInfo(name = DB_ARRIVAL_SUPPLIER_NAME)
    val supplierName: String?,
    @ColumnInfo(name = DB_ARRIVAL_STATUS)
    val status: String,
    @ColumnInfo(name = DB_ARRIVAL_PALLETS_COUNT)
    val palletsCount: Int,
    @ColumnInfo(name = DB_ARRIVAL_POSITIONS_COUNT)
    val positionsCount: Int,
    @ColumnInfo(name = DB_ARRIVAL_ALCOHOL_CODE)
    val alcoholCode: String,
    @ColumnInfo(name = DB_ARRIVAL_AFFORDANCES)
    val affordances: List<String>,
    @ColumnInfo(name = DB_ARRIVAL_ORDER_NUMBER)
    val orderNumber: String?,
    @ColumnInfo(name = DB_ARRIVAL_PACKING_NUMBER)
    val packingNumber: String?,
    @ColumnInfo(name = DB_ARRIVAL_WAYBILL_NUMBER)
    val waybillNumber: String?,
    @ColumnInfo(name = DB_ARRIVAL_VETERINARY_STATUS)
    val veterinaryStatus: String?,
    @ColumnInfo(name = DB_ARRIVAL_VETERINARY_STATUS_TYPE)
    val veterinaryStatusType: String?,
    @ColumnInfo(name = DB_ARRIVAL_TYPE)
    val type: String,
)

/**
 * Queries must go through this constant rather than the class name.
 */
const val DB_ARRIVAL_TABLE = "arrival"
const val DB_ARRIVAL_ID = "id"
const val DB_ARRIVAL_ELECTRONIC_NUMBER = "electronic_number"
/**
 * delivery_date_time is non-null, so every arrival needs a delivery time, stored through a
 * LocalDateTime converter registered on the database.
 */
const val DB_ARRIVAL_DELIVERY_DATE_TIME = "delivery_date_time"
const val DB_ARRIVAL_CONSIGNMENT_NOTE = "consignment_note"
const val DB_ARRIVAL_SUPPLIER_NAME = "supplier_name"
const val DB_ARRIVAL_STATUS = "status"
const val DB_ARRIVAL_PALLETS_COUNT = "pallets_count"
const val DB_ARRIVAL_POSITIONS_COUNT = "positions_count"
const val DB_ARRIVAL_IS_BLOCKED = "is_blocked"
/**
 * affordances holds a List<String>, which Room can persist only through a registered type
 * converter.
 */
const val DB_ARRIVAL_AFFORDANCES = "affordances"
const val DB_ARRIVAL_ALCOHOL_CODE = "alcohol_code"
const val DB_ARRIVAL_ORDER_NUMBER = "order_number"
const val DB_ARRIVAL_PACKING_NUMBER = "packing_number"
const val DB_ARRIVAL_WAYBILL_NUMBER = "waybill_number"
const val DB_ARRIVAL_VETERINARY_STATUS = "veterinary_status"
const val DB_ARRIVAL_VETERINARY_STATUS_TYPE = "veterinary_status_type"
const val DB_ARRIVAL_TYPE = "type"
