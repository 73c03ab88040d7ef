/*
 * Declares the column layout of one arrival position row, with each property tied to a column name
 * constant from ArrivalPositionEntityKt. The class carries no @Entity annotation, so Room creates
 * no table from it and only uses it as a plain row class whose properties are filled by column
 * name.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import java.time.LocalDateTime

class ArrivalPositionEntity(
    val id: String,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_ARRIVAL_ID)
    val arrivalId: Long,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_ARTICLE)
    val article: String,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_ITEM_NAME)
    val itemName: String,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_ITEM_DESC)
    val itemDesc: String?,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_UNIT_OF_MEASURE_CODE)
    val unitOfMeasureCode: String,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_TARGET_QUANTITY)
    val targetQuantity: Float?,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_PACKING_LIST_QUANTITY)
    val packingListQuantity: Float?,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_CORRECTED_QUANTITY)
    val correctedQuantity: Float?,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_VETERINARY_CERTIFICATE_QUANTITY)
    val veterinaryCertificateQuantity: Float?,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_ORDER_NUMBER)
    val orderNumber: String,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_EXPIRATION_DATETIME)
    val expirationDateTime: LocalDateTime?,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_LAST_CHANGE_DATETIME)
    val lastChangeDateTime: LocalDateTime?,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_RETURN_QUANTITY)
    val returnQuantity: Float?,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_RETURN_REASON_ID)
    val returnReasonId: Int?,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_RETURN_REASON_NAME)
    val returnReasonName: String?,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_PACKING_TYPE)
    val packingType: String?,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_QUANTITY_ALCO_SET)
    val quantityAlcoSet: Int,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_ITEM_TYPE)
    val itemType: String,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_NET_WEIGHT)
    val netWeight: Float?,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_AFFORDANCES)
    val affordances: List<String>,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_CONTROL_CIS_REQUIRED_QUANTITY)
    val controlCisRequiredQuantity: Int,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_CONTROL_CIS_SCANNED_QUANTITY)
    val controlCisScannedQuantity: Int,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_IS_CONTROL_CIS_SCAN_REQUIRED)
    val isControlCisScanRequired: Boolean,
    @ColumnInfo(name = DB_ARRIVAL_POSITION_IS_EDIT_AFTER_SINGLE_SCAN)
    val isEditAfterSingleScan: Boolean,
)
