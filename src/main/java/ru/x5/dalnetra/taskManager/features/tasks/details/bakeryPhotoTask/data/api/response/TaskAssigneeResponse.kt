/*
 * Decodes one task assignee from JSON; the id comes from the key id_in_native_system, and the
 * photo may be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class TaskAssigneeResponse(
    @SerialName("id_in_native_system")
    val id: Long,
    val label: String,
    val position: String,
    @SerialName("photo")
    val photoUrl: String?
)
