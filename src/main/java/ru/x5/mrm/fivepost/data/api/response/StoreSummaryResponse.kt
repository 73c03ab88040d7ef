/*
 * Carries per-store counts of free cells, items ready for withdrawal and items awaiting placement,
 * split between postamat and tobacco, as a kotlinx.serialization model.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

/**
 * Every count is a non-null Int except the last two, which may decode as null, so readers must
 * handle null.
 */
@Serializable
data class StoreSummaryResponse(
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
