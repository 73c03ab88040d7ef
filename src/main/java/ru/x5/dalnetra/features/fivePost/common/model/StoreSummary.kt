/*
 * Holds a value snapshot of store counters, split by postamat, tobacco and total, with data-class
 * equality and copy.
 */
package ru.x5.dalnetra.features.fivePost.common.model

/**
 * Only the last two counters are nullable and may be absent. Totals are stored as given, not
 * computed from the per-location counts.
 */
data class StoreSummary(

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
    val countOfReadyToShipBags: Int?
)
