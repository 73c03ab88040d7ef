/*
 * Holds one photo's url, name, size as text and upload status; previewPath defaults to null,
 * isOpening to false.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

data class UiPhotoFile(
    val url: String,
    val name: String,
    val size: String,
    val status: UiPhotoStatus,
    val localPreviewPath: String? = null,
    val isOpening: Boolean = false
)
