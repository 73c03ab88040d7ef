/*
 * Decodes a JSON object holding one required string, read from the correlation_id key.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InventoryActivationResponse(
    @SerialName("correlation_id") val correlationId: String
)
