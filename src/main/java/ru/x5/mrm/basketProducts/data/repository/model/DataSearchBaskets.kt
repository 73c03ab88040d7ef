/*
 * Pairs an optional basket header with an optional list of its items.
 */
package ru.x5.mrm.basketProducts.data.repository.model

data class DataSearchBaskets(
    val basketHeader: DataBasketProducts?,
    val basketItems: List<DataBasketItem>?
)
