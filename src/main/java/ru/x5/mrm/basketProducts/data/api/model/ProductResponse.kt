/*
 * Decodes a product reply where items and message may each arrive null.
 */
package ru.x5.mrm.basketProducts.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class ProductResponse(
    val items: List<BasketItemResponse>?,
    val message: String?,
)
