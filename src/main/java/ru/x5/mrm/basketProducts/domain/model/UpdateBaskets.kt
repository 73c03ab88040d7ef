/*
 * Wraps just a list of extended items, carrying no header.
 */
package ru.x5.mrm.basketProducts.domain.model

data class UpdateBaskets(
    val extendedBasketItems: List<ExtendedBasketItem>
)
