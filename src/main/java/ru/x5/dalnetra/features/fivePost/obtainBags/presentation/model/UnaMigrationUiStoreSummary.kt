/*
 * Holds per-store counts for a UI: free cells, items ready to withdraw and items waiting to be
 * placed, each split between postamat and tobacco.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.model

/**
 * Totals are stored as given, not computed from their parts; the last two counts may be null.
 */
data class UnaMigrationUiStoreSummary(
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
