/*
 * Store counters shown on the screen, filled from the domain summary by toUi.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.model

/**
 * The totals are separate fields and are never computed from the postamat and tobacco parts here.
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
    val countOfReadyToShipBags: Int?,
)
