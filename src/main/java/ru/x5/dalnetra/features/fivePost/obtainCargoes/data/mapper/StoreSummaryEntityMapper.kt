/*
 * Rebuilds the StoreSummary domain model from the stored store-summary row, copying its eleven
 * counters by name: free cells, ready-to-withdraw and waiting-placing counts per postamat and
 * tobacco with their totals, plus bag and return counts.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostStoreSummaryEntity
import ru.x5.dalnetra.features.fivePost.common.model.StoreSummary

object StoreSummaryEntityMapper : Function1<FivePostStoreSummaryEntity, StoreSummary> {
    /**
     * Totals are taken from the row, not summed here, so with 3 in postamat and 2 in tobacco the
     * total is whatever was stored.
     */
    override fun invoke(entity: FivePostStoreSummaryEntity) =
        StoreSummary(
            countOfFreeCellsInPostamat = entity.countOfFreeCellsInPostamat,
            countOfFreeCellsInTobacco = entity.countOfFreeCellsInTobacco,

            countOfReadyToWithdrawnFromPostamat = entity.countOfReadyToWithdrawnFromPostamat,
            countOfReadyToWithdrawnFromTobacco = entity.countOfReadyToWithdrawnFromTobacco,
            countOfReadyToWithdrawnTotal = entity.countOfReadyToWithdrawnTotal,

            countOfWaitingPlacingInPostamat = entity.countOfWaitingPlacingInPostamat,
            countOfWaitingPlacingInTobacco = entity.countOfWaitingPlacingInTobacco,
            countOfWaitingPlacingTotal = entity.countOfWaitingPlacingTotal,

            countOfWaitingReceiptBags = entity.countOfWaitingReceiptBags,
            countOfPrepareToReturn = entity.countOfPrepareToReturn,
            countOfReadyToShipBags = entity.countOfReadyToShipBags
        )
}
