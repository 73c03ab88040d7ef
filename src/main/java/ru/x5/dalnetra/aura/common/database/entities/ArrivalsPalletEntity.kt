/*
 * Defines one row of the arrivals pallet table as a Room entity. Each constructor property maps to
 * a column named by a DB_ARRIVALS_PALLET_* constant. The four nullable properties become columns
 * that accept NULL. The others are required.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = DB_ARRIVALS_PALLET_TABLE
)
/**
 * Marked deprecated, so Kotlin code that uses this class gets a compiler warning.
 */
@Deprecated("")
data class ArrivalsPalletEntity(
    @PrimaryKey @ColumnInfo(name = DB_ARRIVALS_PALLET_ID) val id: Long,
    @ColumnInfo(name = DB_ARRIVALS_PALLET_ARRIVAL_ID, index = true) val arrivalId: Long,
    @ColumnInfo(name = DB_ARRIVALS_PALLET_NUMBER) val number: String,
    @ColumnInfo(name = DB_ARRIVALS_PALLET_POSITIONS_COUNT) val positionsCount: Int,
    @ColumnInfo(name = DB_ARRIVALS_PALLET_HAS_DIFFERENCE) val hasDifference: Boolean?,
    @ColumnInfo(name = DB_ARRIVALS_PALLET_IS_CONFIRMED) val isConfirmed: Boolean,
    @ColumnInfo(name = DB_ARRIVALS_PALLET_VIOLATION_TYPE_NAME) val violationTypeName: String?,
    @ColumnInfo(name = DB_ARRIVALS_PALLET_REGISTRY_WEIGHT) val registryWeight: Float?,
    @ColumnInfo(name = DB_ARRIVALS_PALLET_ACTUAL_WEIGHT) val actualWeight: Float?,
    @ColumnInfo(name = DB_ARRIVALS_PALLET_MIN_DIFF_WEIGHT) val minDiffWeight: Float,
    @ColumnInfo(name = DB_ARRIVALS_PALLET_IS_EXCESS) val isExcess: Boolean,
    @ColumnInfo(name = DB_ARRIVALS_PALLET_IS_CONFIDENTIAL) val isConfidential: Boolean,
)
