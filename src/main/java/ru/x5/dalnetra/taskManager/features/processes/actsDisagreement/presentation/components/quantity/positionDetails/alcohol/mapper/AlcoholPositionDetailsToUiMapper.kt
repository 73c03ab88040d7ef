/*
 * Maps a domain alcohol position to its UI model, copying fields under new names and reducing the
 * expiration policy to a single with-time flag. The current set counter is not part of the domain
 * object, so the caller supplies it.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.mapper

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol.AlcoholPositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.model.UiAlcoholPositionDetails

internal object AlcoholPositionDetailsToUiMapper {

    /**
     * isExpirationDateError is not set here and keeps its default false. For example, a set size
     * of 6 and a currentSetCounter of 2 give counterSet 6 and currentCounterSet 2.
     */
    operator fun invoke(details: AlcoholPositionDetails, currentSetCounter: Int) =
        UiAlcoholPositionDetails(
            alreadyCounted = details.countedQuantity,
            countInDoc = details.incomingQuantity,
            photo = details.photoUrl,
            name = details.itemName,
            plu = details.plu,
            date = details.expirationDateTime,
            isExpirationDateWithTime = details.expirationDateTimePolicy.isWithTime,
            isEntrusted = details.isEntrusted,
            unit = details.unit,
            counterSet = details.sizeOfAlcoholSet,
            currentCounterSet = currentSetCounter
        )
}
