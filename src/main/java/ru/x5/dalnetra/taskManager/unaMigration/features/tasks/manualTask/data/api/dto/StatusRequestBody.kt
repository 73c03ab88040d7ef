/*
 * Serializable request body naming a target task state, with an optional force flag that may be
 * null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StatusRequestBody(
    @SerialName("state")
    val state: String,
    @SerialName("force")
    val isForce: Boolean?
)
