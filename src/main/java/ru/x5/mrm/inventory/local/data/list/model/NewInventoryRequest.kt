/*
 * Serializable request body for a new inventory; origin defaults to a fixed string, and the
 * position list may be null.
 */
package ru.x5.mrm.inventory.local.data.list.model

import kotlinx.serialization.Serializable

@Serializable
class NewInventoryRequest(
    val name: String,
    val creationDate: String,
    val creationDateTime: String,
    val origin: String = "MRM",
    val createFromBasket: Boolean = false,
    val positionsCreationParameters: List<ProductInfoRequest>? = null
)
