/*
 * Both fields default to null, so BasketUIState() starts empty.
 */
package ru.x5.mrm.basketProducts.ui.basket.model

data class BasketUIState(
    val basketId: Long? = null,
    val products: List<UiBasketItem>? = null
)
