/*
 * Converts a stored store summary entity into the domain StoreSummary by copying each counter
 * unchanged. The postamat, tobacco and total counters for free cells, ready-to-withdraw items and
 * waiting-to-place items are carried over alongside the bag and return counts.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostStoreSummaryEntity
import ru.x5.dalnetra.features.fivePost.common.model.StoreSummary

internal object StoreSummaryEntityMapper {
    /**
     * The totals are copied as stored, not recomputed from the postamat and tobacco counts. They
     * agree with those parts only if the entity already had matching values.
     */
    operator fun invoke(entity: FivePostStoreSummaryEntity): StoreSummary {
        return StoreSummary(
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
}
