/*
 * Pairs a basket header, which may be null, with its extended items.
 */
package ru.x5.mrm.basketProducts.domain.model

data class SearchBaskets(
    val basketHeader: BasketProducts?,
    val extendedBasketItems: List<ExtendedBasketItem>
)
