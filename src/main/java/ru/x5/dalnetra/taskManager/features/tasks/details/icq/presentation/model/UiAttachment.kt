/*
 * Holds an attachment's url and name, plus an optional format, MIME type and size in bytes.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

data class UiAttachment(
    val url: String,
    val name: String,
    val format: String?,
    val mimeType: String?,
    val sizeBytes: Long?
)
