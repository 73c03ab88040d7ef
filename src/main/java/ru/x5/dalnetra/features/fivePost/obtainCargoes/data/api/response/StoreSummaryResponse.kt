/*
 * Holds one store's counts of free cells, items ready to withdraw, items awaiting placement, bags,
 * and returns, with postamat and tobacco figures kept apart, decoded through
 * kotlinx.serialization.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response

import kotlinx.serialization.Serializable

/**
 * The two nullable counts have no defaults, so default Json settings still require their keys,
 * although their values may be null.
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
