/*
 * Holds the single id string that kotlinx.serialization decodes from a response.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalInventoryByCategoryIdResponse(
    val id: String,
)
