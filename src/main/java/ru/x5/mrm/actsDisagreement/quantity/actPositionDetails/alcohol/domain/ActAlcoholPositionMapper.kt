/*
 * Turns a position-details response and an optional photo record into an ActAlcoholPosition. Most
 * fields are copied across as they are. The shelf-life flag string picks an expiry policy, the
 * expiry string is parsed with a day-month-year-hours-minutes-seconds pattern, and the photo links
 * come from the photo record. Only the first box of the response is used, and a BoxPosition is
 * built even when the response has no box.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.BoxPosition
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.CheckStatus
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model.ActPositionDetailsResponse
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.domain.ExpirationDateTimePolicy
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.photo.data.repository.GetPhotosItemData

/**
 * Server values of shelfLifeForOverDeliveredRequired matched in invoke; any other value falls back
 * to the same policy as NOT_REQUIRED.
 */
private const val NOT_REQUIRED = "NOT_REQUIRED"

private const val REQUIRED_WITHOUT_HOURS = "REQUIRED_WITHOUT_HOURS"

private const val REQUIRED_WITH_HOURS = "REQUIRED_WITH_HOURS"

/**
 * Declared as a function type, so an instance is called directly, e.g. mapper(response, photo).
 */
internal class ActAlcoholPositionMapper : (
    ActPositionDetailsResponse,
    GetPhotosItemData?,
) -> ActAlcoholPosition {
    override fun invoke(
        response: ActPositionDetailsResponse,
        photo: GetPhotosItemData?,
    ): ActAlcoholPosition = with(response) {
        // Further boxes are ignored; with an empty list box is null, so BoxPosition gets a null id
        // and number and zero for every count.
        val box = boxes.firstOrNull()
        // The box's countedQuantity below repeats the position's own countedQuantity, and both
        // photo fields are null when photo is null.
        ActAlcoholPosition(
            id = id,
            plu = article,
            itemName = itemName,
            unitOfMeasureCode = ProductUnit.valueOf(unitOfMeasureCode),
            incomingQuantity = incomingQuantity,
            expirationDateTimePolicy =
            when (shelfLifeForOverDeliveredRequired) {
                REQUIRED_WITHOUT_HOURS -> ExpirationDateTimePolicy(
                    isRequired = true,
                    isWithTime = false
                )
                NOT_REQUIRED -> ExpirationDateTimePolicy(
                    isRequired = false,
                    isWithTime = false
                )
                REQUIRED_WITH_HOURS -> ExpirationDateTimePolicy(
                    isRequired = true,
                    isWithTime = true
                )
                else -> ExpirationDateTimePolicy(
                    isRequired = false,
                    isWithTime = false
                )
            },
            isEntrusted = isEntrusted,
            sizeOfAlcoholSet = sizeOfAlcoholSet,
            countedQuantity = countedQuantity,
            photoUrl = photo?.thumbnail,
            date = expirationDateTime?.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
            fullSizePhotoUrl = photo?.fullSize,
            boxPosition = BoxPosition(
                id = box ?.id,
                requiredStamps = box ?.requiredStamps ?: 0,
                checkStatus = CheckStatus.of(box ?.checkStatus),
                number = box?.number,
                countedQuantity = countedQuantity,
                itemsQuantity = box ?.itemsQuantity ?: 0,
                scannedStamps = box?.scannedStamps ?: 0,
            )
        )
    }
}
