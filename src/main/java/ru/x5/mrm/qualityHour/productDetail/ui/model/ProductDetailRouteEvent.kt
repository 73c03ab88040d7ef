/*
 * Route events; Back reports whether the product was changed.
 */
package ru.x5.mrm.qualityHour.productDetail.ui.model

sealed class ProductDetailRouteEvent {
    class Back(
        val isProductChanged: Boolean,
    ) : ProductDetailRouteEvent()
}
