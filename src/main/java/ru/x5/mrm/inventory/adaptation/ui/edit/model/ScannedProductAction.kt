/*
 * Sealed set of three outcomes for a scanned product: it was added, an error message should be
 * shown, or a product should be highlighted.
 */
package ru.x5.mrm.inventory.adaptation.ui.edit.model

import ru.x5.mrm.inventory.adaptation.domain.GkProduct

sealed class ScannedProductAction {
    class ProductAdded(val gkProduct: GkProduct) : ScannedProductAction()
    class ShowError(val message: String) : ScannedProductAction()
    class HighlightProduct(val gkProduct: GkProduct) : ScannedProductAction()
}
