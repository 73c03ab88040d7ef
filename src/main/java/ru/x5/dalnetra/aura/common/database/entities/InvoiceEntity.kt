/*
 * Describes an invoice row as an immutable data class, with constants naming its table and
 * columns.
 */
package ru.x5.dalnetra.aura.common.database.entities

import kotlinx.datetime.LocalDateTime

@Deprecated("")
data class InvoiceEntity(
    val id: Long,
    val number: String,
    val releaseDate: LocalDateTime,
    val supplierName: String,
    val type: String?,
)

const val DB_INVOICE_TABLE = "invoices"

const val DB_INVOICE_ID = "id"
/**
 * Columns differ from properties here: number is stored under ttnNumber and supplierName under
 * supplier.
 */
const val DB_INVOICE_NUMBER = "ttnNumber"
const val DB_INVOICE_SUPPLIER = "supplier"
const val DB_INVOICE_RELEASE_DATE = "releaseDate"
const val DB_INVOICE_ACT_INCOMING_TYPE = "type"
