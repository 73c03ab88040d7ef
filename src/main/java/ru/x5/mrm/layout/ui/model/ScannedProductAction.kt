/*
 * Closed set of outcomes for handling a scanned product, each carrying the GkProduct involved or
 * an error message; the sealed parent lets a `when` over it be exhaustive.
 */
package ru.x5.mrm.layout.ui.model

import ru.x5.mrm.layout.domain.GkProduct

internal sealed class ScannedProductAction {

    class FoundProduct(
        val gkProduct: GkProduct
    ) : ScannedProductAction()

    class ShowError(
        val message: String
    ) : ScannedProductAction()

    class ShowAddProductDialog(
        val gkProduct: GkProduct
    ) : ScannedProductAction()

    class HighlightProduct(
        val gkProduct: GkProduct
    ) : ScannedProductAction()

    class ProductAdded(
        val gkProduct: GkProduct
    ) : ScannedProductAction()
}
