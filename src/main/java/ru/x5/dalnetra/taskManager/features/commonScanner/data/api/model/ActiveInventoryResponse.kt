/*
 * Holds the inventory id and position id read from a serialized response.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ActiveInventoryResponse(
    val inventoryId: Long,
    val positionId: Long,
)
