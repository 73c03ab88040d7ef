/*
 * Immutable record of an uploaded file with its identifier, location and metadata.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

data class UploadedAttachment(
    val fileId: String,
    val url: String,
    val name: String,
    val size: Long,
    val format: String,
)
