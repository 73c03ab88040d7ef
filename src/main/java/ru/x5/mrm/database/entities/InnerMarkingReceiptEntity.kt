/*
 * Room entity for the inner_marking_receipt table, one row per receipt, keyed by a caller-supplied
 * String id. Each row holds a document number, supplier, ttn, delivery date and position count.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

const val DB_INNER_MARKING_RECEIPT_TABLE: String = "inner_marking_receipt"
const val DB_INNER_MARKING_RECEIPT_ID: String = "id"
private const val DB_INNER_MARKING_RECEIPT_DOC_NUMBER: String = "doc_number"
private const val DB_INNER_MARKING_RECEIPT_DOC_SUPPLIER: String = "supplier"
private const val DB_INNER_MARKING_RECEIPT_TTN: String = "ttn"
/**
 * deliveryDate is stored under the column receive_date, so queries must use that name, not the
 * property's.
 */
private const val DB_INNER_MARKING_RECEIPT_DELIVERY_DATE: String = "receive_date"
/**
 * positionCount is a non-null Int, while supplier, ttn and deliveryDate accept null.
 */
private const val DB_INNER_MARKING_RECEIPT_POSITION_COUNT: String = "position_count"

@Entity(tableName = DB_INNER_MARKING_RECEIPT_TABLE)
data class InnerMarkingReceiptEntity (

    @PrimaryKey
    @ColumnInfo(name = DB_INNER_MARKING_RECEIPT_ID)
    val id: String,

    @ColumnInfo(name = DB_INNER_MARKING_RECEIPT_DOC_NUMBER)
    val docNumber: String,

    @ColumnInfo(name = DB_INNER_MARKING_RECEIPT_DOC_SUPPLIER)
    val supplier: String?,

    @ColumnInfo(name = DB_INNER_MARKING_RECEIPT_TTN)
    val ttn: String?,

    @ColumnInfo(name = DB_INNER_MARKING_RECEIPT_DELIVERY_DATE)
    val deliveryDate: LocalDateTime?,

    @ColumnInfo(name = DB_INNER_MARKING_RECEIPT_POSITION_COUNT)
    val positionCount: Int

)
