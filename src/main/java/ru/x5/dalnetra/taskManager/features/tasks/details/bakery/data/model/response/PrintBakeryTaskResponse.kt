/*
 * Decodes a reply holding only a required correlation_id string, mapped from its snake_case JSON
 * key.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrintBakeryTaskResponse(
    @SerialName("correlation_id") val correlationId: String,
)
