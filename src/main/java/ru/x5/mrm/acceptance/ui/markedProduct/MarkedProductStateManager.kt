/*
 * Keeps the marked product screen's UI state and builds its parts from a MarkedProduct. Each
 * update replaces state with a modified copy and returns that copy, so the caller always gets the
 * latest value. Text from string resources is resolved lazily through ResourceDelegate.
 */
package ru.x5.mrm.acceptance.ui.markedProduct

import ru.x5.mrm.acceptance.domain.markedProduct.MarkedProduct
import ru.x5.mrm.acceptance.ui.components.MarkedProductDescriptionViewData
import ru.x5.mrm.acceptance.ui.components.MarkedProductHeaderViewData
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductUIState
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class MarkedProductStateManager(
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<MarkedProductUIState>() {

    /**
     * Starts from the default MarkedProductUIState. Any field that neither update method sets
     * keeps its value across calls.
     */
    override var state: MarkedProductUIState = MarkedProductUIState()

    /**
     * These strings are exposed for callers and are resolved from resources on first access.
     */
    val notDatamatrixScanned by resourceDelegate.lazyString(R.string.not_datamatrix_scanned)

    val ok by resourceDelegate.lazyString(R.string.ok)

    val cancel by resourceDelegate.lazyString(R.string.cancel)

    val areYouSure by resourceDelegate.lazyString(R.string.are_you_sure)

    val markedPositionQuantityWillBeCleared by resourceDelegate.lazyString(R.string.marked_position_quantity_will_be_cleared)

    private val contains by resourceDelegate.lazyString(R.string.contains)

    /**
     * Rewrites the description, header counts, clear flag and quantity together from one item. All
     * other state fields carry over from the previous state.
     */
    fun update(item: MarkedProduct, quantity: Float): MarkedProductUIState {
        state = state.copy(
            descriptionData = createDescriptionViewData(item),
            countViewData = createHeaderViewData(item),
            isClearAvailable = item.isCisesNullifyAvailable,
            quantity = quantity
        )
        return state
    }

    /**
     * Changes only the quantity and keeps the description, header and clear flag from the last
     * update call.
     */
    fun updateQuantity(quantity: Float): MarkedProductUIState {
        state = state.copy(quantity = quantity)
        return state
    }

    /**
     * The header's tnCount is filled from the item's ttnCount. The other fields copy across under
     * matching names.
     */
    private fun createHeaderViewData(data: MarkedProduct): MarkedProductHeaderViewData {
        return MarkedProductHeaderViewData(
            orderedCount = data.orderedCount,
            tnCount = data.ttnCount,
            acceptedCount = data.acceptedCount,
            productUnit = data.unit
        )
    }

    private fun createDescriptionViewData(data: MarkedProduct) =
        MarkedProductDescriptionViewData(
            name = data.name,
            plu = data.plu
        )

}
