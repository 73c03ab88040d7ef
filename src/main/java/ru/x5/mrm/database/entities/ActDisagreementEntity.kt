/*
 * Maps a disagreement act as a Room row keyed by a caller-supplied id. It holds the act's number,
 * ttnNumber, invoice id, creation time, supplier, status, type and a list of affordance strings.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ru.x5.mrm.database.converter.ListStringTypeConverter
import java.time.LocalDateTime

/**
 * The column names here are camelCase, unlike the snake_case columns of the other act tables, so
 * raw queries must use these exact names.
 */
const val DB_ACT_DISAGREEMENT_TABLE = "act_disagreement"
const val DB_ACT_DISAGREEMENT_ID = "id"
const val DB_ACT_DISAGREEMENT_NUMBER = "number"
const val DB_ACT_DISAGREEMENT_TTN_NUMBER = "ttnNumber"
const val DB_ACT_DISAGREEMENT_INVOICE_ID = "invoiceId"
const val DB_ACT_DISAGREEMENT_CREATION_DATE = "creationDate"
const val DB_ACT_DISAGREEMENT_SUPPLIER = "supplier"
const val DB_ACT_DISAGREEMENT_STATUS = "status"
const val DB_ACT_DISAGREEMENT_AFFORDANCES = "affordances"
const val DB_ACT_INCOMING_TYPE = "type"

@Entity(
    tableName = DB_ACT_DISAGREEMENT_TABLE
)
/**
 * Declared on the class, the converter applies to this entity's fields, which lets the affordances
 * list be stored in a single column.
 */
@TypeConverters(ListStringTypeConverter::class)
class ActDisagreementEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_ID)
    val id: Long,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_NUMBER)
    val number: String,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_TTN_NUMBER)
    val ttnNumber: String,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_INVOICE_ID)
    val invoiceId: Long,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_CREATION_DATE)
    val creationDate: LocalDateTime,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_SUPPLIER)
    val supplier: String?,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_STATUS)
    val status: String,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_AFFORDANCES)
    val affordances: List<String>,
    @ColumnInfo(name = DB_ACT_INCOMING_TYPE)
    val type: String?
)
