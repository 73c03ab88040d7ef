/*
 * Serializable request body that carries a new task state as a string under the JSON key "state".
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TopTaskStatusChangeRequest(
    @SerialName("state") val newState: String
)
