/*
 * Serializable body for a subtask state change; both fields may be null, and the reason is encoded
 * under the JSON key state_reason.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeSubtaskStateRequest(
    val state: String?,
    @SerialName("state_reason")
    val stateReason: String?
)
