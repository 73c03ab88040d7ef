/*
 * Builds an ActAlcoholPosition from a position search response and an optional photo, taking only
 * what the response carries and leaving counting data empty.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model.ActPositionSearchResponse
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.domain.ExpirationDateTimePolicy
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.photo.data.repository.GetPhotosItemData

/**
 * Written as a function type, so callers create an instance and call it directly, as
 * LoadAlcoholPositionUseCase does.
 */
internal class ActAlcoholSearchPositionMapper :
    (ActPositionSearchResponse, GetPhotosItemData?) -> ActAlcoholPosition {

    override fun invoke(
        response: ActPositionSearchResponse,
        photo: GetPhotosItemData?
    ): ActAlcoholPosition = with(response) {
        // Counted quantity, date, set size and box position start as null. REQUIRED_WITHOUT_HOURS
        // gives the policy (true, false), REQUIRED_WITH_HOURS gives (true, true), and NOT_REQUIRED
        // or any other string gives (false, false). A null photo leaves both URLs null.
        ActAlcoholPosition(
            id = id,
            plu = plu,
            itemName = name,
            unitOfMeasureCode = ProductUnit.valueOf(unitOfMeasureCode),
            incomingQuantity = incomingQuantity,
            countedQuantity = null,
            expirationDateTimePolicy = when (shelfLifeForOverDeliveredRequired) {
                "REQUIRED_WITHOUT_HOURS" -> ExpirationDateTimePolicy(true, false)
                "NOT_REQUIRED" -> ExpirationDateTimePolicy(false, false)
                "REQUIRED_WITH_HOURS" -> ExpirationDateTimePolicy(true, true)
                else -> ExpirationDateTimePolicy(false, false)
            },
            date = null,
            sizeOfAlcoholSet = null,
            photoUrl = photo?.thumbnail,
            fullSizePhotoUrl = photo?.fullSize,
            boxPosition = null,
        )
    }
}
