/*
 * A serializable body for changing an item, where id may be null and status_manual_task defaults
 * to null when not given.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ChangeItemRequest(
    val id: String?,
    @SerialName("status_manual_task")
    val statusManualTask: Int? = null,
)
