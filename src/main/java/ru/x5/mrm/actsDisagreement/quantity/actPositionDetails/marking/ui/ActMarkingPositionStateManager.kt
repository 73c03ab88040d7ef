/*
 * Keeps the current UI state of a marked act position and the screen's text labels, which come
 * from the resource delegate. The state starts empty. update and updateCountedQuantity each copy
 * the current state with one field changed, store the copy as the new state and return it.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.model.ActPosition
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui.model.ActMarkingPositionUIState
import ru.x5.mrm.actsDisagreement.quantity.ui.model.mapper.UiPositionMapper
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class ActMarkingPositionStateManager(resourceDelegate: ResourceDelegate) : BaseStateManager<ActMarkingPositionUIState>() {

    /**
     * Both fields start as null, so readers of state must handle a missing position and quantity
     * until the first update call.
     */
    override var state: ActMarkingPositionUIState = ActMarkingPositionUIState(
        position = null,
        countedQuantity = null,
    )

    /**
     * Each label follows this pattern: a private delegate from resourceDelegate.lazyString backs a
     * public read-only String property, which reads its value through that delegate.
     */
    private val forMarkingProductionScanDatamatrixDelegate =
        resourceDelegate.lazyString(R.string.for_marking_production_scan_datamatrix)
    val forMarkingProductionScanDatamatrix: String by forMarkingProductionScanDatamatrixDelegate

    private val whatQuantityYouWantToDeleteDelegate =
        resourceDelegate.lazyString(R.string.what_quantity_you_want_to_delete)
    val whatQuantityYouWantToDelete: String by whatQuantityYouWantToDeleteDelegate

    private val deleteAllDelegate = resourceDelegate.lazyString(R.string.delete_all)
    val deleteAll: String by deleteAllDelegate

    private val deleteSomeDelegate = resourceDelegate.lazyString(R.string.delete_some)
    val deleteSome: String by deleteSomeDelegate

    private val cancelDelegate = resourceDelegate.lazyString(R.string.cancel)
    val cancel: String by cancelDelegate

    private val errorDelegate = resourceDelegate.lazyString(R.string.error)
    val error: String by errorDelegate

    private val forThisProductOnlyCisScanningAllowedDelegate =
        resourceDelegate.lazyString(R.string.for_this_product_only_cis_scanning_allowed)
    val forThisProductOnlyCisScanningAllowed: String by forThisProductOnlyCisScanningAllowedDelegate

    /**
     * Converts the domain position with UiPositionMapper and keeps the existing countedQuantity,
     * so calling this after updateCountedQuantity keeps the quantity.
     */
    fun update(position: ActPosition) = state.copy(
        position = UiPositionMapper(position),
    ).let {
        state = it
        it
    }

    /**
     * A null argument clears the counted quantity. The mapped position stays unchanged.
     */
    fun updateCountedQuantity(countedQuantity: Float?) = state.copy(
        countedQuantity = countedQuantity,
    ).let {
        state = it
        it
    }

}
