/*
 * Holds the add-scan screen's UI state and never mutates it in place: each update copies the
 * current state, stores the copy and returns it, so the caller gets the same snapshot that is
 * kept. A null quantity is always stored as 0f. Two localized strings load lazily, on first read.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add.model.ActMarkingScanAddUIState
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class ActMarkingScanAddStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<ActMarkingScanAddUIState>() {
    override var state = ActMarkingScanAddUIState(false, null, null, 0f)

    val error by resourceDelegate.lazyString(R.string.error)
    val forThisProductOnlyCisScanningAllowed by resourceDelegate.lazyString(R.string.for_this_product_only_cis_scanning_allowed)

    /**
     * Example: update("123", "Milk", null) stores currentQuantity 0f and keeps the current notify
     * flag.
     */
    fun update(productPlu: String, productName: String, currentQuantity: Float?) =
        state.copy(
            productPlu = productPlu,
            productName = productName,
            currentQuantity = currentQuantity ?: 0f
        ).also { state = it }

    fun updateQuantity(currentQuantity: Float?) =
        state.copy(
            currentQuantity = currentQuantity ?: 0f
        ).also { state = it }

    fun notify(notify: Boolean) =
        state.copy(
            notify = notify
        ).also { state = it }
}
