/*
 * A serializable reply to a status change that reads the required JSON key state into newState.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ChangeTaskStatusResponse(
    @SerialName("state") val newState: String,
)
