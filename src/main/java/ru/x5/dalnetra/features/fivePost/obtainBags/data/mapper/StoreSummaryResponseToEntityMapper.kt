/*
 * Copies the store summary network response into the database entity, one counter at a time, with
 * the same field names on both sides. The entity it produces is the input type of
 * StoreSummaryEntityMapper, which turns it into the domain model.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostStoreSummaryEntity
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.StoreSummaryResponse

internal object StoreSummaryResponseToEntityMapper {
    /**
     * Unlike the point info response mapper, no defaults are supplied here. Each response value is
     * stored exactly as received, and the totals are not checked against their postamat and
     * tobacco parts.
     */
    operator fun invoke(response: StoreSummaryResponse): FivePostStoreSummaryEntity {
        return FivePostStoreSummaryEntity(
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
}
