package ru.x5.dalnetra.features.basketProducts.domain.model

/**
 * Basket header that holds only an id and a name.
 */
data class BasketProducts(
    val id: Long,
    val name: String,
)
