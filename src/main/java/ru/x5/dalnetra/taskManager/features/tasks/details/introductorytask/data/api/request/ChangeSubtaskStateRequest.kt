/*
 * Serializable request body for changing a subtask's state, with both state and reason nullable.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The reason is sent under the JSON key state_reason.
 */
@Serializable
data class ChangeSubtaskStateRequest(
    val state: String?,
    @SerialName("state_reason")
    val stateReason: String?,
)
