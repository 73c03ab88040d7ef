/*
 * Maps an invoice header to a Room table keyed by an id the caller supplies, with its number,
 * release date, supplier name and an optional type.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

const val DB_INVOICE_ACT_INCOMING_TYPE = "type"
const val DB_INVOICE_ID = "invoice_number"
const val DB_INVOICE_NUMBER = "ttnNumber"
/**
 * The release date is a java.util.Date, which Room can store only through a type converter.
 */
const val DB_INVOICE_RELEASE_DATE = "releaseDate"
const val DB_INVOICE_SUPPLIER = "supplier"
const val DB_INVOICE_TABLE = "invoices_table"

@Entity(tableName = DB_INVOICE_TABLE)
class InvoiceEntity(
    @PrimaryKey @ColumnInfo(name = DB_INVOICE_ID)
    val id: Long,

    @ColumnInfo(name = DB_INVOICE_NUMBER)
    val number: String,

    @ColumnInfo(name = DB_INVOICE_RELEASE_DATE)
    val releaseDate: Date,

    @ColumnInfo(name = DB_INVOICE_SUPPLIER)
    val supplierName: String,

    @ColumnInfo(name = DB_INVOICE_ACT_INCOMING_TYPE)
    val type: String?
)
