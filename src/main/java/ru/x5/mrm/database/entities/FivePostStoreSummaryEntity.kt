/*
 * Defines the Room table that holds one summary of a store's parcel and cell counts. The data
 * class maps each count onto a column named by a file-private constant. Only the table name is
 * public. Every field except the key must be supplied when an instance is built, and the last two
 * counts may be null. Because the key defaults to a fixed value, the table is meant to keep a
 * single current row.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * This is the only name in the file visible to other code, for example in query strings.
 */
const val DB_FIVE_POST_STORE_SUMMARY_TABLE = "five_post_store_summary"

private const val DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_FREE_CELLS_IN_POSTAMAT: String = "count_of_free_cells_in_postamat"

private const val DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_FREE_CELLS_IN_TOBACCO: String = "count_of_free_cells_in_tobacco"

private const val DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_READY_TO_WITHDRAWN_FROM_POSTAMAT: String =
    "count_of_ready_to_withdrawn_from_postamat"

private const val DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_READY_TO_WITHDRAWN_FROM_TOBACCO: String =
    "count_of_ready_to_withdrawn_from_tobacco"

/**
 * The total is stored as its own column. Nothing here requires it to equal the postamat count plus
 * the tobacco count, so whoever builds the entity must keep them consistent.
 */
private const val DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_READY_TO_WITHDRAWN_TOTAL: String =
    "count_of_ready_to_withdrawn_total"

private const val DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_WAITING_PLACING_IN_POSTAMAT: String =
    "count_of_waiting_placing_in_postamat"

private const val DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_WAITING_PLACING_IN_TOBACCO: String =
    "count_of_waiting_placing_in_tobacco"

/**
 * This is also a stored total, with no computed link to the postamat and tobacco counts above.
 */
private const val DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_WAITING_PLACING_TOTAL: String = "count_of_waiting_placing_total"

private const val DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_WAITING_RECEIPT_BAGS: String = "count_of_waiting_receipt_bags"

/**
 * This column and the next are nullable, unlike the other counts. Null means no value was
 * supplied, which differs from a count of 0.
 */
private const val DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_PREPARE_TO_RETURN: String = "count_of_prepare_to_return"

private const val DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_READY_TO_SHIP_BAGS: String = "count_of_ready_to_ship_bags"

@Entity(tableName = DB_FIVE_POST_STORE_SUMMARY_TABLE)
data class FivePostStoreSummaryEntity(
    @PrimaryKey
    val id: Int = 1,
    @ColumnInfo(name = DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_FREE_CELLS_IN_POSTAMAT)
    val countOfFreeCellsInPostamat: Int,
    @ColumnInfo(name = DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_FREE_CELLS_IN_TOBACCO)
    val countOfFreeCellsInTobacco: Int,
    @ColumnInfo(name = DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_READY_TO_WITHDRAWN_FROM_POSTAMAT)
    val countOfReadyToWithdrawnFromPostamat: Int,
    @ColumnInfo(name = DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_READY_TO_WITHDRAWN_FROM_TOBACCO)
    val countOfReadyToWithdrawnFromTobacco: Int,
    @ColumnInfo(name = DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_READY_TO_WITHDRAWN_TOTAL)
    val countOfReadyToWithdrawnTotal: Int,
    @ColumnInfo(name = DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_WAITING_PLACING_IN_POSTAMAT)
    val countOfWaitingPlacingInPostamat: Int,
    @ColumnInfo(name = DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_WAITING_PLACING_IN_TOBACCO)
    val countOfWaitingPlacingInTobacco: Int,
    @ColumnInfo(name = DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_WAITING_PLACING_TOTAL)
    val countOfWaitingPlacingTotal: Int,
    @ColumnInfo(name = DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_WAITING_RECEIPT_BAGS)
    val countOfWaitingReceiptBags: Int,
    @ColumnInfo(name = DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_PREPARE_TO_RETURN)
    val countOfPrepareToReturn: Int?,
    @ColumnInfo(name = DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_READY_TO_SHIP_BAGS)
    val countOfReadyToShipBags: Int?
)
