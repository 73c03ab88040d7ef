/*
 * Serializable pair of a plu string and a Double quantity.
 */
package ru.x5.mrm.basketProducts.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class BasketItemResponse(
    val plu: String,
    val quantity: Double
)
