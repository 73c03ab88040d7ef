/*
 * Serializable pair of a product's plu with a quantity that can be fractional.
 */
package ru.x5.dalnetra.features.basketProducts.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class BasketItemResponse(
    val plu: String,
    val quantity: Double,
)
