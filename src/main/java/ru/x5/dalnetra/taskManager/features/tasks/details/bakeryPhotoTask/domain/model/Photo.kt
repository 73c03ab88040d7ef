/*
 * Describes one photo by its URL and file details, all nullable strings, with size and sort order
 * included.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model

data class Photo(
    val url: String?,
    val name: String?,
    val format: String?,
    val mimeType: String?,
    val size: String?,
    val sortOrder: String?
)
