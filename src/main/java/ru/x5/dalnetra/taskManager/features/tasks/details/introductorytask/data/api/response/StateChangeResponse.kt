/*
 * Holds a decoded state and its reason, read from the key state_reason, which must be present
 * though it may be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StateChangeResponse(
    val state: String,
    @SerialName("state_reason")
    val stateReason: String?
)
