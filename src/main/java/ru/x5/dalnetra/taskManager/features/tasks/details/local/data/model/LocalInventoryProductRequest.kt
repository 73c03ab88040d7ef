/*
 * Serializes one counted product of a local inventory task into snake_case JSON keys.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either count may be null, and the client update time is sent as an unparsed string.
 */
@Serializable
data class LocalInventoryProductRequest(
    @SerialName("task_local_inventory_product_id")
    val id: String,
    @SerialName("counted_qty_units")
    val countedQuantityUnits: Double?,
    @SerialName("counted_qty_pkge")
    val countedQuantityPacks: Int?,
    @SerialName("updated_in_client_at")
    val updatedInClientAt: String
)
