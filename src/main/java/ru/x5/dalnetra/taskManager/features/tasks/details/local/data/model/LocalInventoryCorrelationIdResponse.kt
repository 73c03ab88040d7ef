/*
 * Serializable response that wraps one correlation identifier read from the correlation_id key;
 * the field is nullable, so a JSON null decodes.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocalInventoryCorrelationIdResponse(
    @SerialName("correlation_id") val correlationId: String?,
)
