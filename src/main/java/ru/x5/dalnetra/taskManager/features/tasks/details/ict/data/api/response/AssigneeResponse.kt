/*
 * Decodes one assignee with kotlinx.serialization; the native-system id is read from a snake_case
 * key, and only the photo may be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssigneeResponse(
    @SerialName("id_in_native_system")
    val idInNativeSystem: String,
    val label: String,
    val position: String,
    val photo: String?
)
