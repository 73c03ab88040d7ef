/*
 * Sealed set of navigation outcomes: printing a given list of product price tags, logging in to
 * GK, or going back.
 */
package ru.x5.mrm.activatedPriceTag.ui.model

import ru.x5.mrm.core.model.ProductPriceTag

sealed class PrintActivatedPriceTagTaskRouteEvent {
    class Print(val productPriceTags: List<ProductPriceTag>) : PrintActivatedPriceTagTaskRouteEvent()

    data object LoginGk : PrintActivatedPriceTagTaskRouteEvent()

    data object Back : PrintActivatedPriceTagTaskRouteEvent()
}
