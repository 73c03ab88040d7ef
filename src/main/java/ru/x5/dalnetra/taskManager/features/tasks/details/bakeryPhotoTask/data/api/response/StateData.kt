/*
 * Decodes a state's code and label, both required non-null strings.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class StateData(
    val code: String,
    val label: String,
)
