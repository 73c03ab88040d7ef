/*
 * Decodes a task hint from JSON; its url and name may each be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class TaskHintData(
    val url: String?,
    val name: String?
)
