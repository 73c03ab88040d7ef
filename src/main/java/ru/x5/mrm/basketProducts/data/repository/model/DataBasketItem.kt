/*
 * A basket line holding a product plu and its quantity as a Double.
 */
package ru.x5.mrm.basketProducts.data.repository.model

data class DataBasketItem(
    val plu: String,
    val quantity: Double,
)
