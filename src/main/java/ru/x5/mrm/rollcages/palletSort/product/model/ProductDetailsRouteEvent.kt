/*
 * Navigation events the product details flow emits: scan, go back, or finish carrying the chosen
 * ProductDetails.
 */
package ru.x5.mrm.rollcages.palletSort.product.model

import ru.x5.mrm.rollcages.palletSort.domain.product.model.ProductDetails

sealed class ProductDetailsRouteEvent {

    object Scan : ProductDetailsRouteEvent()

    object Back : ProductDetailsRouteEvent()

    class Finish(val product: ProductDetails) : ProductDetailsRouteEvent()
}
