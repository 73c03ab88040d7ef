/*
 * Holds the delete-scan screen's UI state and two localized strings that the resource delegate
 * loads lazily. Every mutator replaces the state with a copy that changes only its own fields and
 * returns that copy, so a caller can emit the result directly.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.delete

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.delete.model.ActMarkingScanDeleteUIState
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class ActMarkingScanDeleteStateManager(
    resourceDelegate: ResourceDelegate,
) : BaseStateManager<ActMarkingScanDeleteUIState>() {

    /**
     * Starts with no notification, no product and zero deleted codes until the update methods run.
     */
    override var state: ActMarkingScanDeleteUIState =
        ActMarkingScanDeleteUIState(
            notify = false,
            productName = null,
            productPlu = null,
            deletedCisCount = 0,
        )

    /**
     * Both strings are resolved on first access rather than at construction.
     */
    val error: String by resourceDelegate.lazyString(R.string.error)

    val forThisProductOnlyCisScanningAllowed: String by
        resourceDelegate.lazyString(R.string.for_this_product_only_cis_scanning_allowed)

    fun notify(notify: Boolean): ActMarkingScanDeleteUIState {
        state = state.copy(notify = notify)
        return state
    }

    fun update(productPlu: String, productName: String): ActMarkingScanDeleteUIState {
        state = state.copy(productPlu = productName, productName = productPlu)
        return state
    }

    /**
     * Stores the count exactly as given, with no range check, so callers pass the running total.
     */
    fun updateDeletedCisCount(deletedCisCount: Int): ActMarkingScanDeleteUIState {
        state = state.copy(deletedCisCount = deletedCisCount)
        return state
    }
}
