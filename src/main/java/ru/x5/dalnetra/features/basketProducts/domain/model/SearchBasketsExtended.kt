/*
 * Pairs a basket header with its items, which carry photos; either part may be null.
 */
package ru.x5.dalnetra.features.basketProducts.domain.model

data class SearchBasketsExtended(
    val basketHeader: DataBasketProducts?,
    val basketItems: List<ExtendedBasketItemWithPhoto>?
)
