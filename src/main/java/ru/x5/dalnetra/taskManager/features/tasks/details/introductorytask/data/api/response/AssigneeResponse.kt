/*
 * Decodes one assignee from JSON via kotlinx.serialization; the id comes from the key
 * id_in_native_system, and photo is the only field that may be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response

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
