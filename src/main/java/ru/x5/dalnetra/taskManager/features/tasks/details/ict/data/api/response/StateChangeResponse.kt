/*
 * Decodes the result of a state change from JSON, where the state_reason value may be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StateChangeResponse(
    val state: String,
    @SerialName("state_reason") val stateReason: String?,
)
