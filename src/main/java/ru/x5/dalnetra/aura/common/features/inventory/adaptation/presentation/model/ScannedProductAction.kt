/*
 * Represents the outcome of a scan as one of three cases: a product was added, a product should be
 * highlighted, or an error message should be shown.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.GkProduct

sealed class ScannedProductAction {
    class ProductAdded(val gkProduct: GkProduct) : ScannedProductAction()
    class HighlightProduct(val gkProduct: GkProduct) : ScannedProductAction()
    class ShowError(val message: String) : ScannedProductAction()
}
