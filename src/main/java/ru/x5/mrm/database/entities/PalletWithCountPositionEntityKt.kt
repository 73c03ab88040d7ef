/*
 * Table and column names for pallets with a position count. The five column strings equal those of
 * the acceptance pallet table, so only the table name tells the two apart.
 */
@file:JvmName("PalletWithCountPositionEntityKt")

package ru.x5.mrm.database.entities

const val DB_PALLET_WITH_COUNT_POSITION_TABLE = "pallet_with_count_position_table"

const val DB_PALLET_WITH_COUNT_POSITION_ID = "id"
const val DB_PALLET_WITH_COUNT_POSITION_INCOMING_ID = "incoming_id"
const val DB_PALLET_WITH_COUNT_POSITION_COUNT = "count"
const val DB_PALLET_WITH_COUNT_POSITION_NUMBER = "pallet_number"
const val DB_PALLET_WITH_COUNT_POSITION_ENTRUSTED_FLAG = "pallet_entrusted_flag"
