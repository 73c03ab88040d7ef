/*
 * Serializable reply to updateTaskState carrying the resulting state string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.api.responce

import kotlinx.serialization.Serializable

@Serializable
class ChangeStateResponse(
    val state: String
)
