/*
 * Serializable body holding a target state and an optional flag serialized as "force".
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeStateRequestBody(
    val state: String,
    @SerialName("force")
    val isForce: Boolean?
)
