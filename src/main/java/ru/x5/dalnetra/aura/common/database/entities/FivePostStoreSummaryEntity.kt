/*
 * Holds per-store counts of cells, parcels and bags as an immutable data class.
 */
package ru.x5.dalnetra.aura.common.database.entities

/**
 * id becomes 1 when omitted; the totals are stored as passed in, not computed from or checked
 * against the postamat and tobacco counts, and only the last two counts may be null.
 */
data class FivePostStoreSummaryEntity(
    val id: Int = 1,
    val countOfFreeCellsInPostamat: Int,
    val countOfFreeCellsInTobacco: Int,
    val countOfReadyToWithdrawnFromPostamat: Int,
    val countOfReadyToWithdrawnFromTobacco: Int,
    val countOfReadyToWithdrawnTotal: Int,
    val countOfWaitingPlacingInPostamat: Int,
    val countOfWaitingPlacingInTobacco: Int,
    val countOfWaitingPlacingTotal: Int,
    val countOfWaitingReceiptBags: Int,
    val countOfPrepareToReturn: Int?,
    val countOfReadyToShipBags: Int?,
)
