/*
 * Holds the snake_case table and column names used by ArrivalsPalletEntity. The JvmName keeps the
 * class name ArrivalsPalletEntityKt.
 */
@file:JvmName("ArrivalsPalletEntityKt")

package ru.x5.mrm.database.entities

/**
 * Any query or class that reads this table must use these exact strings.
 */
const val DB_ARRIVALS_PALLET_TABLE = "arrivals_pallet"
const val DB_ARRIVALS_PALLET_ID = "id"
const val DB_ARRIVALS_PALLET_ARRIVAL_ID = "arrival_id"
const val DB_ARRIVALS_PALLET_NUMBER = "number"
/**
 * This stored count is kept separately from any count of position rows.
 */
const val DB_ARRIVALS_PALLET_POSITIONS_COUNT = "positions_count"
const val DB_ARRIVALS_PALLET_HAS_DIFFERENCE = "has_difference"
const val DB_ARRIVALS_PALLET_IS_CONFIRMED = "is_confirmed"
const val DB_ARRIVALS_PALLET_VIOLATION_TYPE_NAME = "violation_type_name"
const val DB_ARRIVALS_PALLET_REGISTRY_WEIGHT = "registry_weight"
const val DB_ARRIVALS_PALLET_ACTUAL_WEIGHT = "actual_weight"
const val DB_ARRIVALS_PALLET_MIN_DIFF_WEIGHT = "min_diff_weight"
const val DB_ARRIVALS_PALLET_IS_EXCESS = "is_excess"
const val DB_ARRIVALS_PALLET_IS_CONFIDENTIAL = "is_confidential"
