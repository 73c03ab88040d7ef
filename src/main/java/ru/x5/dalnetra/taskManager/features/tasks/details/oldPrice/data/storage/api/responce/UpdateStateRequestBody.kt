/*
 * Serializable body sending a state string plus an optional flag written as "force".
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.api.responce

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateStateRequestBody(
    val state: String,
    @SerialName("force")
    val isForce: Boolean?
)
