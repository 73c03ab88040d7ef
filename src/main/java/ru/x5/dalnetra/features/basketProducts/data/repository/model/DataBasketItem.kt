/*
 * Holds one basket line: a product plu and its quantity, which can be fractional.
 */
package ru.x5.dalnetra.features.basketProducts.data.repository.model

data class DataBasketItem(
    val plu: String,
    val quantity: Double
)
