/*
 * Holds one photo file's URL, its optional name and size, and its upload status.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

data class PhotoFileInfo(
    val url: String,
    val name: String?,
    val size: Long?,
    val status: PhotoFileStatus
)
