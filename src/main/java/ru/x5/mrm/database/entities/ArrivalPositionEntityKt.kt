/*
 * Holds the table and column names that ArrivalPositionEntity refers to through @ColumnInfo. The
 * JvmName keeps the JVM class name as ArrivalPositionEntityKt instead of the default
 * ArrivalPositionEntityKtKt for a file with this name.
 */
@file:JvmName("ArrivalPositionEntityKt")

package ru.x5.mrm.database.entities

/**
 * Changing any value here renames the column for every class and query that uses the constant, so
 * stored data and the SQL must agree with it.
 */
const val DB_ARRIVAL_POSITION_TABLE = "arrival_position"
const val DB_ARRIVAL_POSITION_ID = "id"
const val DB_ARRIVAL_POSITION_ARRIVAL_ID = "arrival_id"
const val DB_ARRIVAL_POSITION_ARTICLE = "article"
/**
 * Column names mix camelCase here with snake_case in others, such as arrival_id and reason_id, so
 * each string has to be copied exactly.
 */
const val DB_ARRIVAL_POSITION_ITEM_NAME = "itemName"
const val DB_ARRIVAL_POSITION_ITEM_DESC = "itemDesc"
const val DB_ARRIVAL_POSITION_UNIT_OF_MEASURE_CODE = "unitOfMeasureCode"
const val DB_ARRIVAL_POSITION_TARGET_QUANTITY = "targetQuantity"
const val DB_ARRIVAL_POSITION_PACKING_LIST_QUANTITY = "packingListQuantity"
const val DB_ARRIVAL_POSITION_CORRECTED_QUANTITY = "correctedQuantity"
const val DB_ARRIVAL_POSITION_VETERINARY_CERTIFICATE_QUANTITY = "veterinaryCertificateQuantity"
const val DB_ARRIVAL_POSITION_ORDER_NUMBER = "orderNumber"
/**
 * The stored column is "expiration_date" even though the property holds a LocalDateTime with a
 * time part.
 */
const val DB_ARRIVAL_POSITION_EXPIRATION_DATETIME = "expiration_date"
const val DB_ARRIVAL_POSITION_LAST_CHANGE_DATETIME = "lastChangeDateTime"
const val DB_ARRIVAL_POSITION_RETURN_QUANTITY = "return_quantity"
const val DB_ARRIVAL_POSITION_RETURN_REASON_ID = "reason_id"
const val DB_ARRIVAL_POSITION_RETURN_REASON_NAME = "reason_name"
const val DB_ARRIVAL_POSITION_PACKING_TYPE = "packingType"
const val DB_ARRIVAL_POSITION_QUANTITY_ALCO_SET = "quantityAlcoSet"
const val DB_ARRIVAL_POSITION_ITEM_TYPE = "itemType"
/**
 * The column name differs from the property name netWeight.
 */
const val DB_ARRIVAL_POSITION_NET_WEIGHT = "target_net_weight_kg"
const val DB_ARRIVAL_POSITION_AFFORDANCES = "affordances"
const val DB_ARRIVAL_POSITION_CONTROL_CIS_REQUIRED_QUANTITY = "controlCisRequiredQuantity"
const val DB_ARRIVAL_POSITION_CONTROL_CIS_SCANNED_QUANTITY = "controlCisScannedQuantity"
const val DB_ARRIVAL_POSITION_IS_CONTROL_CIS_SCAN_REQUIRED = "isControlCisScanRequired"
const val DB_ARRIVAL_POSITION_IS_EDIT_AFTER_SINGLE_SCAN = "isEditAfterSingleScan"
