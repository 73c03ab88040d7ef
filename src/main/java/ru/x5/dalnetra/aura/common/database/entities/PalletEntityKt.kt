/*
 * Names the pallet table and its columns; the number field is stored in the column named
 * pallet_number.
 */
@file:JvmName("PalletEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

const val PALLET_ID = "id"

const val PALLET_INVOICE_ID = "invoice_id"

const val PALLET_NUMBER = "pallet_number"

const val PALLET_TABLE = "una_migration_pallet_table"
