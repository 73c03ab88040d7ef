/*
 * Pairs a photo's path with its size, both kept as plain strings.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model

data class UiPhoto(
    val path: String,
    val size: String,
)
