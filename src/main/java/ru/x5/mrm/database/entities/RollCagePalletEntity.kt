/*
 * Room entity for the roll cage pallet table, one row per pallet keyed by a string id. It keeps a
 * pallet's number, release date, distribution centre name, status and scan progress, and roll
 * cages refer to it through their pallet id column.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * itemQuantity is a NOT NULL integer, while totalScanned is a nullable float, so a pallet can have
 * a known item count and no scanned total yet. Room writes isCompletionAvailable as an SQLite
 * integer, 1 for true and 0 for false. The release date needs a LocalDateTime type converter.
 */
@Entity(tableName = PALLET_SORTING_RC_PALLET_TABLE)
data class RollCagePalletEntity(
    @PrimaryKey
    @ColumnInfo(name = PALLET_SORTING_RC_PALLET_ID)
    val id: String,

    @ColumnInfo(name = PALLET_SORTING_RC_PALLET_NUMBER)
    val number: String,

    @ColumnInfo(name = PALLET_SORTING_RC_PALLET_RELEASE_DATE)
    val releaseDate: LocalDateTime?,

    @ColumnInfo(name = PALLET_SORTING_RC_PALLET_DC_NAME)
    val dcName: String?,

    @ColumnInfo(name = PALLET_SORTING_RC_PALLET_STATUS)
    val status: String,

    @ColumnInfo(name = PALLET_SORTING_RC_PALLET_ITEM_QUANTITY)
    val itemQuantity: Int,

    @ColumnInfo(name = PALLET_SORTING_RC_PALLET_TOTAL_SCANNED)
    val totalScanned: Float?,

    @ColumnInfo(name = PALLET_SORTING_RC_PALLET_IS_COMPLETION_AVAILABLE)
    val isCompletionAvailable: Boolean
)

const val PALLET_SORTING_RC_PALLET_TABLE = "roll_cage_pallet"
const val PALLET_SORTING_RC_PALLET_ID = "id"
const val PALLET_SORTING_RC_PALLET_NUMBER = "number"
const val PALLET_SORTING_RC_PALLET_RELEASE_DATE = "release_date"
const val PALLET_SORTING_RC_PALLET_DC_NAME = "dc_name"
const val PALLET_SORTING_RC_PALLET_STATUS = "status"
const val PALLET_SORTING_RC_PALLET_ITEM_QUANTITY = "item_quantity"
const val PALLET_SORTING_RC_PALLET_TOTAL_SCANNED = "total_scanned"
const val PALLET_SORTING_RC_PALLET_IS_COMPLETION_AVAILABLE = "is_completion_available"
