/*
 * Builds the display state for one local inventory position from a domain position and the
 * quantity the caller passes in, and exposes localized strings for the screen's dialogs. The
 * strings come from resource delegates held in private fields, and each public string property
 * reads through its matching delegate. Each call to update rebuilds both header and footer
 * entirely from its arguments, stores the result in state and returns it. Nothing from an earlier
 * update is reused.
 */
package ru.x5.mrm.inventory.local.v2.ui.position

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionFooterData
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionHeaderData
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryPosition
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class LocalInventoryDocumentPositionStateManager(
    resourceDelegate: ResourceDelegate
): BaseStateManager<LocalInventoryDocumentPositionUIState>() {

    /**
     * Both header and footer stay null until the first update call fills them.
     */
    override var state: LocalInventoryDocumentPositionUIState = LocalInventoryDocumentPositionUIState()

    /**
     * Delegates obtained from resourceDelegate. The public vals below are declared with `by`, so
     * each read of one of them goes through the matching delegate here.
     */
    private val areYouSureLazy =
        resourceDelegate.lazyString(R.string.are_you_sure)
    private val productWillBeRemovedFromLocalInventoryLazy =
        resourceDelegate.lazyString(R.string.local_inventory_position_delete_message)
    private val deleteLazy =
        resourceDelegate.lazyString(R.string.delete)
    private val cancelLazy =
        resourceDelegate.lazyString(R.string.cancel)
    private val areYouSureYouWantOverwriteLazy =
        resourceDelegate.lazyString(R.string.are_you_sure_you_want_overwrite)
    private val calculatedQuantityWillBeReplacedWithOneYouEnteredNowLazy =
        resourceDelegate.lazyString(R.string.calculated_quantity_will_be_replaced_with_one_you_entered_now)
    private val confirmLazy =
        resourceDelegate.lazyString(R.string.confirm)

    val areYouSure by areYouSureLazy
    val productWillBeRemovedFromLocalInventory by productWillBeRemovedFromLocalInventoryLazy
    val delete by deleteLazy
    val cancel by cancelLazy
    val areYouSureYouWantOverwrite by areYouSureYouWantOverwriteLazy
    val calculatedQuantityWillBeReplacedWithOneYouEnteredNow by calculatedQuantityWillBeReplacedWithOneYouEnteredNowLazy
    val confirm by confirmLazy

    /**
     * Returns the same object it assigns to state, so callers and state always agree after the
     * call. Example: with isNewPosition true and currentQuantity null, the footer gets quantity
     * null, and counted still comes from the position.
     */
    fun update(
        isNewPosition: Boolean,
        position: LocalInventoryPosition,
        currentQuantity: Float?
    ): LocalInventoryDocumentPositionUIState {
        state = state.copy(
            headerData = mapHeaderData(position),
            footerData = mapFooterData(isNewPosition, position, currentQuantity)
        )
        return state
    }

    /**
     * A null name becomes an empty string, and photoUrl is null when the position has no photos.
     * The count shown here is the same countedQuantity that the footer reports as counted.
     */
    private fun mapHeaderData(position: LocalInventoryPosition): UiLocalInventoryPositionHeaderData {
        return UiLocalInventoryPositionHeaderData(
            name = position.name.orEmpty(),
            plu = position.plu,
            unit = position.unit,
            photoUrl = position.photos?.thumbnail,
            count = position.countedQuantity,
            barcodes = position.barcodes,
            canBeDeleted = position.canBeDeleted
        )
    }

    /**
     * The unit is taken from the position, as in the header, so both parts show the same unit.
     */
    private fun mapFooterData(
        isNewPosition: Boolean,
        position: LocalInventoryPosition,
        currentQuantity: Float?
    ): UiLocalInventoryPositionFooterData {
        // Counted is the position's counted quantity, while the quantity field takes the
        // caller's value, so the two can differ. A null currentQuantity passes through unchanged.
        return UiLocalInventoryPositionFooterData(
            isNewPosition = isNewPosition,
            unit = position.unit,
            quantity = currentQuantity,
            counted = position.countedQuantity
        )
    }

}
