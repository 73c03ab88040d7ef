/*
 * Serializable body for a task state change: the state is non-null and must be given, while the
 * reason, keyed state_reason, may be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeTaskStateRequest(
    val state: String,
    @SerialName("state_reason")
    val stateReason: String?
)
