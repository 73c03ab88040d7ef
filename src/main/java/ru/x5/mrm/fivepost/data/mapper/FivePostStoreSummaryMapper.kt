package ru.x5.mrm.fivepost.data.mapper

import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity
import ru.x5.mrm.fivepost.data.api.response.StoreSummaryResponse

object FivePostStoreSummaryMapper : (StoreSummaryResponse) -> FivePostStoreSummaryEntity {

    /**
     * Straight field-for-field copy with no defaults or checks, so counts pass through exactly as
     * the response holds them. Names drop the countOf prefix, and ReadyToWithdrawn becomes
     * readyToWithdraw.
     */
    override fun invoke(response: StoreSummaryResponse) =
        FivePostStoreSummaryEntity(
            freeCellsInPostamat = response.countOfFreeCellsInPostamat,
            freeCellsInTobacco = response.countOfFreeCellsInTobacco,
            readyToWithdrawFromPostamat = response.countOfReadyToWithdrawnFromPostamat,
            totalReadyToWithdraw = response.countOfReadyToWithdrawnTotal,
            waitingPlacingInPostamat = response.countOfWaitingPlacingInPostamat,
            totalWaitingPlacing = response.countOfWaitingPlacingTotal,
            waitingReceiptBags = response.countOfWaitingReceiptBags,
            readyToShipBags = response.countOfReadyToShipBags,
            readyToWithdrawFromTobacco = response.countOfReadyToWithdrawnFromTobacco,
            waitingPlacingInTobacco = response.countOfWaitingPlacingInTobacco,
            prepareToReturn = response.countOfPrepareToReturn
        )

}
