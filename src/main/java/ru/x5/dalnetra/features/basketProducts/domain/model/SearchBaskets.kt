/*
 * Bundles a nullable basket header with a list of extended basket items.
 */
package ru.x5.dalnetra.features.basketProducts.domain.model

data class SearchBaskets(
    val basketHeader: BasketProducts?,
    val extendedBasketItems: List<ExtendedBasketItem>
)
