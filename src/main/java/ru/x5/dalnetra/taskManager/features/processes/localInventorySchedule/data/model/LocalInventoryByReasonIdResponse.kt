/*
 * Carries one correlation id string decoded from a serialized response.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocalInventoryByReasonIdResponse(
    @SerialName("correlation_id")
    val correlationId: String
)
