/*
 * Holds the table and column names of the pallet-with-count-position entity as compile-time
 * constants, which Room annotations can reference. The JvmName sets the name Java sees for the
 * class holding them.
 */
@file:JvmName("UnaMigrationPalletWithCountPositionEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

const val DB_PALLET_WITH_COUNT_POSITION_TABLE: String = "pallet_with_count_position_table"

const val DB_PALLET_WITH_COUNT_POSITION_ID: String = "id"

const val DB_PALLET_WITH_COUNT_POSITION_INCOMING_ID: String = "incoming_id"

const val DB_PALLET_WITH_COUNT_POSITION_COUNT: String = "count"

/**
 * The property is called number, but its column is pallet_number, so raw queries must use this
 * name.
 */
const val DB_PALLET_WITH_COUNT_POSITION_NUMBER: String = "pallet_number"

const val DB_PALLET_WITH_COUNT_POSITION_ENTRUSTED_FLAG: String = "pallet_entrusted_flag"
