/*
 * Keeps the alcohol position screen's UI state and rebuilds its details from a domain position
 * plus the number of stamps collected so far for the current set.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.ActAlcoholPosition
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui.model.ActAlcoholPositionUIState
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui.model.UiActAlcoholPositionDetails
import ru.x5.mrm.base.BaseStateManager

class ActAlcoholPositionStateManager : BaseStateManager<ActAlcoholPositionUIState>() {

    override var state: ActAlcoholPositionUIState =
        ActAlcoholPositionUIState(UiActAlcoholPositionDetails())

    /**
     * Builds a new details object instead of merging into the old one, so any details field not
     * mapped here goes back to its default. The new state is stored and also returned, so the
     * caller can post it straight away.
     */
    fun updateDetails(details: ActAlcoholPosition, setCurrentCounter: Int): ActAlcoholPositionUIState {
        state = state.copy(
            UiActAlcoholPositionDetails(
                alreadyCounted = details.countedQuantity,
                countInDoc = details.incomingQuantity,
                photo = details.photoUrl,
                name = details.itemName,
                plu = details.plu,
                date = details.date,
                isExpirationDateWithTime = details.expirationDateTimePolicy.isWithTime,
                isEntrusted = details.isEntrusted,
                unit = details.unitOfMeasureCode,
                counterSet = details.sizeOfAlcoholSet,
                currentCounterSet = setCurrentCounter
            )
        )
        return state
    }
}
