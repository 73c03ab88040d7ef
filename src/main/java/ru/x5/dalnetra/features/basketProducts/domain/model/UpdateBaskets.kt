/*
 * Wraps the basket item list that the add, update and delete product use cases return.
 */
package ru.x5.dalnetra.features.basketProducts.domain.model

data class UpdateBaskets(
    val extendedBasketItems: List<ExtendedBasketItem>
)
