/*
 * Keeps one ScanAlcoholSetUIState and swaps it for modified copies; update and notify both return
 * the new state for the caller to publish. The string properties supply localized texts through
 * ResourceDelegate.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.model.ScanAlcoholSetDetails
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.model.ScanAlcoholSetUIState
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class ScanAlcoholSetStateManager(resourceDelegate: ResourceDelegate) : BaseStateManager<ScanAlcoholSetUIState>() {
    /**
     * Delegated via lazyString, so each resource lookup is deferred rather than done at
     * construction.
     */
    val attention by resourceDelegate.lazyString(R.string.pay_attention)
    val completeConfirmationMessage by resourceDelegate.lazyString(R.string.scan_set_complete_message)
    val confirm by resourceDelegate.lazyString(R.string.confirm)
    val cancel by resourceDelegate.lazyString(R.string.cancel)
    val error by resourceDelegate.lazyString(R.string.error)
    val alreadyBeenScanned by resourceDelegate.lazyString(R.string.this_cis_has_already_been_scanned)
    val forThisProductOnlyCisScanningAllowed by resourceDelegate.lazyString(R.string.for_this_product_only_cis_scanning_allowed)

    /**
     * Overrides the base state; each method below assigns a new copy instead of mutating.
     */
    override var state = ScanAlcoholSetUIState()


    fun update(details: ScanAlcoholSetDetails): ScanAlcoholSetUIState {
        // Rebuilds details from five fields of the argument, passed positionally to copy; other
        // state fields such as notify keep their values.
        state = state.copy(
            ScanAlcoholSetDetails(
                productName = details.productName,
                productPlu = details.productPlu,
                scannedSetCounter = details.scannedSetCounter,
                counterSet = details.counterSet,
                currentCounterSet = details.currentCounterSet,
            )
        )
        return state
    }

    fun notify(notify: Boolean): ScanAlcoholSetUIState {
        // Changes only the notify flag.
        state = state.copy(notify = notify)
        return state
    }


}
