/*
 * Serializable request body that carries one item identifier, sent as JSON under the item_id key.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class LocalInventoryAddProductRequest(
    @SerialName("item_id") val itemId: String,
)
