/*
 * Pairs an id with an image URL for one subtask photo hint.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models

data class PhotoHint(
    val id: String,
    val imageUrl: String
)
