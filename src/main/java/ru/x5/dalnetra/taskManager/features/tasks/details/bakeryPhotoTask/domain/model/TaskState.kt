/*
 * Holds a task state as a code with its label, and both are non-null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model

data class TaskState(
    val code: String,
    val label: String
)
