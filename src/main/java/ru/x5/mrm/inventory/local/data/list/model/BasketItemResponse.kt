/*
 * Serializable basket item holding a product plu and its quantity.
 */
package ru.x5.mrm.inventory.local.data.list.model

import kotlinx.serialization.Serializable

@Serializable
class BasketItemResponse(
    val plu: String,
    val quantity: Double
)
