/*
 * Groups three nullable strings (title, size and url) for one photo instruction.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model

data class UIInstructionForPhoto(
    val title: String?,
    val size: String?,
    val url: String?
)
