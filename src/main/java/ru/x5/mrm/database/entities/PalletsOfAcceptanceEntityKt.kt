/*
 * Table and column names for acceptance pallets. They reuse the column strings of the
 * pallet-with-count table, so each query must pick the right table constant.
 */
@file:JvmName("PalletsOfAcceptanceEntityKt")

package ru.x5.mrm.database.entities

const val DB_PALLET_OF_ACCEPTANCE_TABLE = "db_pallet_of_acceptance_table"

const val DB_PALLET_OF_ACCEPTANCE_ID = "id"
const val DB_PALLET_OF_ACCEPTANCE_INCOMING_ID = "incoming_id"
const val DB_PALLET_OF_ACCEPTANCE_COUNT = "count"
const val DB_PALLET_OF_ACCEPTANCE_NUMBER = "pallet_number"
const val DB_PALLET_OF_ACCEPTANCE_ENTRUSTED_FLAG = "pallet_entrusted_flag"
