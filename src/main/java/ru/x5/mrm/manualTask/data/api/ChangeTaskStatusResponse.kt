/*
 * Deserializes the task status-change reply, mapping JSON "state" to newState.
 */
package ru.x5.mrm.manualTask.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeTaskStatusResponse(
    @SerialName("state")
    val newState: String,
)
