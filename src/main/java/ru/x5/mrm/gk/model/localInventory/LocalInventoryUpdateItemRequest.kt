/*
 * Request body with a Float quantity, serialized under the JSON key countedQuantity, and an
 * optional client string that defaults to null.
 */
package ru.x5.mrm.gk.model.localInventory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LocalInventoryUpdateItemRequest(
    @SerialName("countedQuantity")
    val quantity: Float,
    val client: String? = null
)
