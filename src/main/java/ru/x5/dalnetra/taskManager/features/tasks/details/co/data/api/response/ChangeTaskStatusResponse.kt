/*
 * Decodes the required JSON field state into newState; a missing state makes decoding fail.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeTaskStatusResponse (
    @SerialName("state")
    val newState: String,
)
