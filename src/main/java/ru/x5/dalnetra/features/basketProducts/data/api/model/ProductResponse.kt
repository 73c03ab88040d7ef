/*
 * Decoded result carrying basket items and a message, either of which may be null.
 */
package ru.x5.dalnetra.features.basketProducts.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class ProductResponse(
    val items: List<BasketItemResponse>?,
    val message: String?,
)
