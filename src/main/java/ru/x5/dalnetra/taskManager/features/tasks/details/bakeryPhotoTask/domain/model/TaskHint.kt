/*
 * Pairs a nullable hint URL with a nullable name.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model

data class TaskHint(
    val url: String?,
    val name: String?
)
