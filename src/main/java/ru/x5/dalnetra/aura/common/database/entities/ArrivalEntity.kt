/*
 * Models one arrival as a data class and names the columns of the arrival table, with one column
 * constant for each of the 17 properties, though some column names differ from the property names.
 */
package ru.x5.dalnetra.aura.common.database.entities

import kotlinx.datetime.LocalDateTime

/**
 * Unlike the package and stamp rows, id has no default and must always be given; deliveryDateTime
 * is a kotlinx.datetime LocalDateTime, which holds no time zone.
 */
@Deprecated("")
data class ArrivalEntity(
    val id: Long,
    val electronicNumber: String?,
    val deliveryDateTime: LocalDateTime,
    val consignmentNote: String?,
    val isBlocked: Boolean,
    val supplierName: String?,
    val status: String,
    val palletsCount: Int,
    val positionsCount: Int,
    val alcoholCode: String,
    val affordances: List<String>,
    val orderNumber: String?,
    val packingNumber: String?,
    val waybillNumber: String?,
    val veterinaryStatus: String?,
    val veterinaryStatusType: String?,
    val type: String
)

/**
 * The names that ArrivalDao's statements read: the delivery method and the planned end are
 * stored under "delivery_method" and "planned_end".
 */
const val DB_ARRIVAL_TABLE = "arrival"
const val DB_ARRIVAL_ID = "id"
const val DB_ARRIVAL_TYPE = "delivery_method"
const val DB_ARRIVAL_STATUS = "status"
/**
 * order_number, waybill_number, consignment_note and packing_number hold properties that may be
 * null.
 */
const val DB_ARRIVAL_ORDER_NUMBER = "order_number"
const val DB_ARRIVAL_WAYBILL_NUMBER = "waybill_number"
const val DB_ARRIVAL_CONSIGNMENT_NOTE = "consignment_note"
const val DB_ARRIVAL_DELIVERY_DATE_TIME = "planned_end"
const val DB_ARRIVAL_VETERINARY_STATUS = "veterinary_status"
const val DB_ARRIVAL_VETERINARY_STATUS_TYPE = "veterinary_status_type"
const val DB_ARRIVAL_SUPPLIER_NAME = "supplier_name"
const val DB_ARRIVAL_ELECTRONIC_NUMBER = "electronic_number"
const val DB_ARRIVAL_ALCOHOL_CODE = "alcohol_code"
const val DB_ARRIVAL_PALLETS_COUNT = "pallets_count"
const val DB_ARRIVAL_POSITIONS_COUNT = "positions_count"
const val DB_ARRIVAL_AFFORDANCES = "affordances"
const val DB_ARRIVAL_PACKING_NUMBER = "packing_number"
const val DB_ARRIVAL_IS_BLOCKED = "is_blocked"
