/*
 * Holds the incoming-details screen state and converts a domain IncomingDetails into its UI form.
 * Localized texts for scan errors and for the completion dialog are resolved once from the
 * ResourceDelegate at construction and exposed as fields for callers. update replaces the held
 * state and returns it, so the caller receives the same object the manager now holds.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingDetails.model

import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.domain.IncomingDetails
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.model.component.UIActDisagreementQuantityDetails
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.model.component.UIPalletWithCountPosition
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class IncomingDetailsStateManager(resourceDelegate: ResourceDelegate) : BaseStateManager<IncomingDetailsUIState>() {

    /**
     * Starts with null details until update runs for the first time.
     */
    override var state: IncomingDetailsUIState = IncomingDetailsUIState()

    /**
     * Message for a scanned barcode that is not a pallet code.
     */
    val incorrectBarcode = resourceDelegate.getString(R.string.barcode_is_not_pallet_code)
    /**
     * Message for a pallet code that matches no pallet.
     */
    val palletNotFound = resourceDelegate.getString(R.string.pallet_not_found)

    /**
     * Title, message and button texts of the confirm-complete dialog, followed by the text and
     * label shown once the act is completed.
     */
    val completeDialogTitle = resourceDelegate.getString(R.string.complete_marks_checking)
    val completeDialogMessage = resourceDelegate.getString(R.string.further_marked_products_editing_will_be_impossible)
    val completeDialogPositiveText = resourceDelegate.getString(R.string.yes_complete)
    val completeDialogNegativeText = resourceDelegate.getString(R.string.cancel)
    val completeResultMessage = resourceDelegate.getString(R.string.act_has_been_completed)
    val completeResultLabel = resourceDelegate.getString(R.string.ok)

    /**
     * Copies every act field across; canBeCompleted and canBeReleased become the complete and
     * release button visibility flags.
     */
    fun update(actWithPallets: IncomingDetails): IncomingDetailsUIState {

        // copy gets the new details positionally, as the state's single constructor argument, so
        // any earlier details are fully replaced.
        state = state.copy(
            UIActDisagreementQuantityDetails(
                invoiceId = actWithPallets.id,
                creationDate = actWithPallets.creationDate,
                supplier = actWithPallets.supplier,
                number = actWithPallets.number,
                ttnNumber = actWithPallets.ttnNumber,
                isFrov = actWithPallets.isFrov,
                shouldShowCompleteButton = actWithPallets.canBeCompleted,
                shouldShowReleaseButton = actWithPallets.canBeReleased,
                pallets = actWithPallets.pallets.map {
                    // Pallet order is kept, and isEntrusted is carried over as entrustedFlag.
                    UIPalletWithCountPosition(
                        id = it.id,
                        count = it.count,
                        number = it.number,
                        entrustedFlag = it.isEntrusted
                    )
                }
            )
        )

        return state
    }
}
