/*
 * Holds a store's summary counts decoded from JSON: free cells, items ready to withdraw and items
 * waiting placement, split by postamat and tobacco with totals, plus further bag counts.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response

import kotlinx.serialization.Serializable

/**
 * No property has a default, so by default kotlinx.serialization requires every key in the JSON,
 * and only the last two accept null.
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
