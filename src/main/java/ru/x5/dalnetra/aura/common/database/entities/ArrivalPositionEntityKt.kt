/*
 * Gives the arrival position table and its columns fixed string names as compile-time constants,
 * so SQL text and annotations can share one spelling. JvmName makes the Java facade class
 * ArrivalPositionEntityKt rather than the default ArrivalPositionEntityKtKt.
 */
@file:JvmName("ArrivalPositionEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

/**
 * The delivery_position view spells this table name directly in its SQL, so renaming it here alone
 * leaves the view's query unchanged.
 */
const val DB_ARRIVAL_POSITION_TABLE = "position"

const val DB_ARRIVAL_POSITION_ID = "id"
/**
 * The stored names mix camelCase and snake_case, and only each constant's value counts in SQL.
 */
const val DB_ARRIVAL_POSITION_ARRIVAL_ID = "arrival_id"
const val DB_ARRIVAL_POSITION_ARTICLE = "article"
const val DB_ARRIVAL_POSITION_ITEM_NAME = "itemName"
const val DB_ARRIVAL_POSITION_ITEM_DESC = "itemDesc"
const val DB_ARRIVAL_POSITION_UNIT_OF_MEASURE_CODE = "unitOfMeasureCode"
const val DB_ARRIVAL_POSITION_TARGET_QUANTITY = "targetQuantity"
const val DB_ARRIVAL_POSITION_PACKING_LIST_QUANTITY = "packingListQuantity"
const val DB_ARRIVAL_POSITION_CORRECTED_QUANTITY = "correctedQuantity"
const val DB_ARRIVAL_POSITION_VETERINARY_CERTIFICATE_QUANTITY = "veterinaryCertificateQuantity"
const val DB_ARRIVAL_POSITION_ORDER_NUMBER = "orderNumber"
/**
 * The expirationDateTime property is stored under expiration_date.
 */
const val DB_ARRIVAL_POSITION_EXPIRATION_DATETIME = "expiration_date"
const val DB_ARRIVAL_POSITION_LAST_CHANGE_DATETIME = "lastChangeDateTime"
const val DB_ARRIVAL_POSITION_RETURN_QUANTITY = "return_quantity"
/**
 * The return reason columns drop the return prefix, giving reason_id and reason_name.
 */
const val DB_ARRIVAL_POSITION_RETURN_REASON_ID = "reason_id"
const val DB_ARRIVAL_POSITION_RETURN_REASON_NAME = "reason_name"
const val DB_ARRIVAL_POSITION_PACKING_TYPE = "packingType"
const val DB_ARRIVAL_POSITION_QUANTITY_ALCO_SET = "quantityAlcoSet"
const val DB_ARRIVAL_POSITION_ITEM_TYPE = "itemType"
/**
 * netWeight maps to net_weight_done.
 */
const val DB_ARRIVAL_POSITION_NET_WEIGHT = "net_weight_done"
const val DB_ARRIVAL_POSITION_AFFORDANCES = "affordances"
const val DB_ARRIVAL_POSITION_CONTROL_CIS_REQUIRED_QUANTITY = "controlCisRequiredQuantity"
const val DB_ARRIVAL_POSITION_CONTROL_CIS_SCANNED_QUANTITY = "controlCisScannedQuantity"
const val DB_ARRIVAL_POSITION_IS_CONTROL_CIS_SCAN_REQUIRED = "isControlCisScanRequired"
const val DB_ARRIVAL_POSITION_IS_EDIT_AFTER_SINGLE_SCAN = "isEditAfterSingleScan"
