/*
 * Serializable payload pairing a product's plu string with a fractional quantity.
 */
package ru.x5.mrm.basketProducts.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class ProductRequest(
    val plu: String,
    val quantity: Double
)
