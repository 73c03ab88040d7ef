package ru.x5.dalnetra.features.basketProducts.domain.model

/**
 * The item list that UpdateBasketsMapper reads. It may be null.
 */
data class BasketsExtended(
    val basketItems: List<ExtendedBasketItemWithPhoto>?,
)
