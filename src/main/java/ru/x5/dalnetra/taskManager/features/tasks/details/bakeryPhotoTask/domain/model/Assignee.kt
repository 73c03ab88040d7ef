/*
 * Immutable record of a person: numeric id, label, position and optional photo string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model

data class Assignee(
    val id: Long,
    val label: String,
    val position: String,
    val photo: String?
)
