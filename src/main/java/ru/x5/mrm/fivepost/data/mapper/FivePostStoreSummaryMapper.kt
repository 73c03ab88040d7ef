/*
 * Copies a store summary response field by field into the database entity, one count per cell kind
 * and per parcel or bag state, with no conversion, defaulting or validation.
 */
package ru.x5.mrm.fivepost.data.mapper

import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity
import ru.x5.mrm.fivepost.data.api.response.StoreSummaryResponse

object FivePostStoreSummaryMapper : (StoreSummaryResponse) -> FivePostStoreSummaryEntity {

    /**
     * Named arguments pair each entity field with the same-named response field, so their order
     * does not matter. A count added to the response is dropped unless it is also listed here.
     */
    override fun invoke(response: StoreSummaryResponse) =
        FivePostStoreSummaryEntity(
            countOfFreeCellsInPostamat = response.countOfFreeCellsInPostamat,
            countOfFreeCellsInTobacco = response.countOfFreeCellsInTobacco,
            countOfReadyToWithdrawnFromPostamat = response.countOfReadyToWithdrawnFromPostamat,
            countOfReadyToWithdrawnTotal = response.countOfReadyToWithdrawnTotal,
            countOfWaitingPlacingInPostamat = response.countOfWaitingPlacingInPostamat,
            countOfWaitingPlacingTotal = response.countOfWaitingPlacingTotal,
            countOfWaitingReceiptBags = response.countOfWaitingReceiptBags,
            countOfReadyToShipBags = response.countOfReadyToShipBags,
            countOfReadyToWithdrawnFromTobacco = response.countOfReadyToWithdrawnFromTobacco,
            countOfWaitingPlacingInTobacco = response.countOfWaitingPlacingInTobacco,
            countOfPrepareToReturn = response.countOfPrepareToReturn
        )

}
