/*
 * Hint file record with Attachment's fields plus size, all of them nullable strings.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model

data class Hint(
    val url: String?,
    val name: String?,
    val format: String?,
    val mimeType: String?,
    val size: String?,
    val sortOrder: String?,
)
