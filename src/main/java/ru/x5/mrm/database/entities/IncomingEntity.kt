/*
 * Column names for the incoming table and a class whose constructor properties map one to one onto
 * those columns through Room's ColumnInfo annotations. The row key is the caller-supplied id.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * These constants are public, so query strings elsewhere can name the same table and columns. The
 * names mix camelCase and snake_case, so queries must copy them exactly.
 */
const val DB_INCOMING_TABLE = "incoming"
const val DB_INCOMING_ID = "id"
const val DB_INCOMING_NUMBER = "number"
const val DB_INCOMING_TTN_NUMBER = "ttnNumber"
const val DB_INCOMING_INVOICE_ID = "invoiceId"
const val DB_INCOMING_CREATION_DATE = "creationDate"
const val DB_INCOMING_SUPPLIER = "supplier"
const val DB_INCOMING_IS_ENTRUSTED = "is_entrusted"
const val DB_INCOMING_TYPE = "type"
const val DB_INCOMING_STATUS = "status"
const val DB_INCOMING_NEED_INPUT_SHELF_LIFE = "need_input_shelf_life"
const val DB_INCOMING_AFFORDANCES = "affordances"

/**
 * This is a plain class, not a data class, so two instances with equal fields are not equal. Room
 * has no built-in column type for LocalDateTime or List<String>, so creationDate and affordances
 * need registered type converters.
 */
class IncomingEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_INCOMING_ID)
    val id: Long,

    @ColumnInfo(name = DB_INCOMING_NUMBER)
    val number: String,

    @ColumnInfo(name = DB_INCOMING_TTN_NUMBER)
    val ttnNumber: String,

    @ColumnInfo(name = DB_INCOMING_INVOICE_ID)
    val invoiceId: Long,

    @ColumnInfo(name = DB_INCOMING_CREATION_DATE)
    val creationDate: LocalDateTime,

    @ColumnInfo(name = DB_INCOMING_SUPPLIER)
    val supplier: String?,

    @ColumnInfo(name = DB_INCOMING_IS_ENTRUSTED)
    val isEntrusted: Boolean,

    @ColumnInfo(name = DB_INCOMING_TYPE)
    val type: String,

    @ColumnInfo(name = DB_INCOMING_STATUS)
    val status: String,

    @ColumnInfo(name = DB_INCOMING_NEED_INPUT_SHELF_LIFE)
    val isNeedInputShelfLife: Boolean,

    @ColumnInfo(name = DB_INCOMING_AFFORDANCES)
    val affordances: List<String>
)
