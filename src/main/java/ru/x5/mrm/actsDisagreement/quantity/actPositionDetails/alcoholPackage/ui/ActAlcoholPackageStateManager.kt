/*
 * Holds the alcohol package screen's UI state and the texts for its dialogs, and rebuilds the
 * details part of that state from a domain position. Callers hand an AlcoholPackagePosition to
 * updateDetails and use the state it returns.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.AlcoholPackagePosition
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.CheckStatus
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui.model.ActAlcoholPackageUIState
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui.model.UiActAlcoholPackageDetails
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class ActAlcoholPackageStateManager(resourceDelegate: ResourceDelegate) :
    BaseStateManager<ActAlcoholPackageUIState>() {

    override var state = ActAlcoholPackageUIState(UiActAlcoholPackageDetails())

    /**
     * Dialog titles, messages and button labels come from string resources through the delegate
     * rather than being held as literals.
     */
    val shortageConfirmationTitle by resourceDelegate.lazyString(R.string.pay_attention)

    val shortageConfirmationMessage by resourceDelegate.lazyString(R.string.shortage_box_message)

    val confirmDiscrepancyMessage by resourceDelegate.lazyString(R.string.confirm_discrepancy_message)

    val completeDiscrepancyMessage by resourceDelegate.lazyString(R.string.complete_discrepancy_message)

    val confirm by resourceDelegate.lazyString(R.string.confirm)

    val cancel by resourceDelegate.lazyString(R.string.cancel)

    fun updateDetails(details: AlcoholPackagePosition): ActAlcoholPackageUIState {
        // copy replaces only the first constructor field, so any other fields of the state keep
        // their values across the update.
        this.state = state.copy(
            UiActAlcoholPackageDetails(
                details.boxPosition.number,
                details.itemName,
                details.plu,
                details.boxPosition.scannedStamps,
                details.boxPosition.requiredStamps,
                // maps the domain check status to its UI counterpart
                when (details.boxPosition.checkStatus) {
                    // The when is used as an expression with no else branch, so adding a
                    // CheckStatus value will not compile until it gets a branch here.
                    CheckStatus.NOT_CHECKED -> UiCheckStatus.NOT_CHECKED
                    CheckStatus.SUCCESS -> UiCheckStatus.SUCCESS
                    CheckStatus.VIOLATION -> UiCheckStatus.VIOLATION
                }
            )
        )
        // Returns the state just stored, so the caller can publish it without reading the property
        // again.
        return state
    }
}
