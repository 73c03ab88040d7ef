/*
 * Table and columns for pallets. The invoice id column is stored as camel-case invoiceId, while
 * the number column is pallet_number.
 */
@file:JvmName("PalletEntityKt")

package ru.x5.mrm.database.entities

const val PALLET_ID = "id"
const val PALLET_TABLE = "pallet"
const val PALLET_INVOICE_ID = "invoiceId"
const val PALLET_NUMBER = "pallet_number"
