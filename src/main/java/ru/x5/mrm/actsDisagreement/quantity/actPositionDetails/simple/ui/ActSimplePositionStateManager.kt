/*
 * Holds the UI state of the simple act position screen and rebuilds it immutably. updateDetails
 * maps the domain details plus the entered count into the details sub-state, while the two
 * narrower updaters each change a single flag. Each method replaces state with a copy and returns
 * that new value, so callers can emit it directly.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.domain.ActPositionDetails
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui.model.ActSimplePositionUIState
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.ui.component.UiActPositionDetails
import ru.x5.mrm.base.BaseStateManager

class ActSimplePositionStateManager : BaseStateManager<ActSimplePositionUIState>() {

    override var state: ActSimplePositionUIState = ActSimplePositionUIState(UiActPositionDetails())

    /**
     * Save stays enabled unless the act is already in the document and something was counted:
     * actsInDoc true with countedQuantity 3 disables it, while countedQuantity 0 keeps it on. The
     * expiration-date error is raised for vet-risk items that have no expiration date.
     */
    fun updateDetails(
        details: ActPositionDetails,
        count: Float?,
        actsInDoc: Boolean
    ): ActSimplePositionUIState {
        val state = this.state
        this.state =
            state.copy(
                details = state.details.copy(
                    alreadyCounted = details.countedQuantity,
                    countInDoc = details.incomingQuantity,
                    photo = details.photoUrl,
                    name = details.itemName,
                    plu = details.plu,
                    productionDate = details.productionDate,
                    expirationDate = details.expirationDate,
                    isExpirationDateWithTime = details.expirationDateTimePolicy.isWithTime,
                    isExpirationDateRequired = details.expirationDateTimePolicy.isRequired,
                    isEntrusted = details.isEntrusted,
                    unit = details.unitOfMeasureCode,
                    count = count,
                    isSaveEnabled = !actsInDoc || details.countedQuantity == 0f,
                    isButtonsEnabled = count != null && count > 0f,
                    isExpirationDateError = details.isVetRisk && details.expirationDate == null
                )
            )
        return this.state
    }

    fun updateIsExpirationDateError(isExpirationDateError: Boolean): ActSimplePositionUIState {
        state =
            state.copy(
                state.details.copy(
                    isExpirationDateError = isExpirationDateError
                )
            )
        return state
    }

    /**
     * Buttons are enabled only for a positive count: null or 0 disables them, and 2.5 enables
     * them.
     */
    fun updateButtonState(count: Float?): ActSimplePositionUIState {
        state =
            state.copy(
                state.details.copy(
                    isButtonsEnabled = count != null && count > 0f
                )
            )
        return state
    }
}
