/*
 * Describes a subtask in which only state is required, while the id, texts, photo counts and lists
 * may be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model

data class Subtask(
    val id: String?,
    val title: String?,
    val description: String?,
    val comment: String?,
    val state: TaskState,
    val requiredPhotosCount: Int?,
    val currentPhotosCount: Int?,
    val photos: List<Photo>?,
    val hints: List<Hint>?
)
