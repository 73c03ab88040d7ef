/*
 * Converts the server's store-summary response into the row type that StoreSummaryEntityMapper
 * reads, so the two mappers list the same eleven counters, and adding one means editing both.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostStoreSummaryEntity
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.StoreSummaryResponse

object StoreSummaryResponseToEntityMapper :
    Function1<StoreSummaryResponse, FivePostStoreSummaryEntity> {
    /**
     * Each counter is copied without defaults or checks, and the two totals are not recomputed, so
     * a response of 3 postamat, 2 tobacco and 7 total stores 7.
     */
    override fun invoke(response: StoreSummaryResponse) =
        FivePostStoreSummaryEntity(
            countOfFreeCellsInPostamat = response.countOfFreeCellsInPostamat,
            countOfFreeCellsInTobacco = response.countOfFreeCellsInTobacco,
            countOfReadyToWithdrawnFromPostamat = response.countOfReadyToWithdrawnFromPostamat,
            countOfReadyToWithdrawnFromTobacco = response.countOfReadyToWithdrawnFromTobacco,
            countOfReadyToWithdrawnTotal = response.countOfReadyToWithdrawnTotal,
            countOfWaitingPlacingInPostamat = response.countOfWaitingPlacingInPostamat,
            countOfWaitingPlacingInTobacco = response.countOfWaitingPlacingInTobacco,
            countOfWaitingPlacingTotal = response.countOfWaitingPlacingTotal,
            countOfWaitingReceiptBags = response.countOfWaitingReceiptBags,
            countOfPrepareToReturn = response.countOfPrepareToReturn,
            countOfReadyToShipBags = response.countOfReadyToShipBags
        )
}
