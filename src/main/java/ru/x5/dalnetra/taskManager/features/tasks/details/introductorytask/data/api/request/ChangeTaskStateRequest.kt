/*
 * Serializable request body for changing a task's state; state is required here, unlike the
 * subtask request.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The reason is optional and sent as state_reason.
 */
@Serializable
data class ChangeTaskStateRequest(
    val state: String,
    @SerialName("state_reason")
    val stateReason: String?,
)
