/*
 * Holds the table name and column names for pallet arrival records as compile-time constants, so
 * every reference to a column can share one spelling instead of repeating string literals.
 */
package ru.x5.dalnetra.aura.common.database.entities

/**
 * The table is named pallet_arrival, while all constants in this file use the shorter ARRIVAL
 * prefix.
 */
const val DB_ARRIVAL_TABLE = "pallet_arrival"
const val DB_ARRIVAL_ID = "id"
const val DB_ARRIVAL_TYPE = "type"
const val DB_ARRIVAL_STATUS = "status"
const val DB_ARRIVAL_ORDER_NUMBER = "order_number"
const val DB_ARRIVAL_WAYBILL_NUMBER = "waybill_number"
const val DB_ARRIVAL_CONSIGNMENT_NOTE = "consignment_note"
const val DB_ARRIVAL_DELIVERY_DATE_TIME = "delivery_date_time"
const val DB_ARRIVAL_VETERINARY_STATUS = "veterinary_status"
const val DB_ARRIVAL_VETERINARY_STATUS_TYPE = "veterinary_status_type"
const val DB_ARRIVAL_SUPPLIER_NAME = "supplier_name"
const val DB_ARRIVAL_ELECTRONIC_NUMBER = "electronic_number"
const val DB_ARRIVAL_ALCOHOL_CODE = "alcohol_code"
const val DB_ARRIVAL_PALLETS_COUNT = "pallets_count"
const val DB_ARRIVAL_POSITIONS_COUNT = "positions_count"
const val DB_ARRIVAL_AFFORDANCES = "affordances"
const val DB_ARRIVAL_PACKING_NUMBER = "packing_number"
/**
 * Changing any of these strings changes the column name at every place that refers to the
 * constant.
 */
const val DB_ARRIVAL_IS_BLOCKED = "is_blocked"
