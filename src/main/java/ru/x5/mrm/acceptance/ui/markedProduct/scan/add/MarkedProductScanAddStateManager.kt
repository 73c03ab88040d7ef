package ru.x5.mrm.acceptance.ui.markedProduct.scan.add

import ru.x5.mrm.acceptance.ui.markedProduct.scan.add.model.MarkedProductScanAddUIState
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

/**
 * State of the scan-add screen of a marked product: the product's name, PLU and the quantity
 * counted so far, and the texts its view model shows.
 */
class MarkedProductScanAddStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<MarkedProductScanAddUIState>() {

    override var state: MarkedProductScanAddUIState = MarkedProductScanAddUIState()

    val notDatamatrixScanned: String by resourceDelegate.lazyString(R.string.not_datamatrix_scanned)

    fun update(productName: String, plu: String, quantity: Float): MarkedProductScanAddUIState {
        state = state.copy(productName = productName, plu = plu, quantity = quantity)
        return state
    }

    /** Only the counted quantity changes; the returned value is the state just stored. */
    fun updateQuantity(quantity: Float): MarkedProductScanAddUIState {
        state = state.copy(quantity = quantity)
        return state
    }
}
