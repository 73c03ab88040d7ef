/*
 * Serializable pairing of a product plu with a Double quantity, so fractional amounts can be
 * encoded.
 */
package ru.x5.dalnetra.features.basketProducts.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class ProductRequest(
    val plu: String,
    val quantity: Double,
)
