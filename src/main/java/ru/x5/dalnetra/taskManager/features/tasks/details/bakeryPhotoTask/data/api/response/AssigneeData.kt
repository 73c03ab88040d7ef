/*
 * Serializable assignee record where the JSON key id_in_native_system fills id and only photo may
 * be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssigneeData(
    @SerialName("id_in_native_system")
    val id: Long,
    val label: String,
    val position: String,
    val photo: String?
)
