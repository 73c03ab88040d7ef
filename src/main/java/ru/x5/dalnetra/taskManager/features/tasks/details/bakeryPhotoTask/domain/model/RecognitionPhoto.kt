/*
 * Wraps the single nullable photo URL that a recognition result can carry.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model

data class RecognitionPhoto(
    val url: String?
)
