/*
 * Request body with a state string and an optional flag serialized as force.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StatusRequestBody(
    val state: String,
    @SerialName("force") val isForce: Boolean?,
)
