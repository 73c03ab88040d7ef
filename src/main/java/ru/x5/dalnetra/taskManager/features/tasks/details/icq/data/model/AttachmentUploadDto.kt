/*
 * Carries one uploaded attachment's id, URL, name, size and format as a kotlinx.serialization
 * model.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AttachmentUploadDto(
    val fileId: String, val url: String, val name: String,
    val size: Long, val format: String,
)
