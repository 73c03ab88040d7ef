/*
 * Attachment record in which every field, even sortOrder, is a nullable string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model

data class Attachment(
    val url: String?,
    val name: String?,
    val format: String?,
    val mimeType:String?,
    val sortOrder: String?,
)
