/*
 * Groups a question's current file strings, an unparsed upload status and per-file details, which
 * default to an empty list.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

data class PhotoUpload(
    val currentFiles: List<String>,
    val uploadStatus: String?,
    val files: List<PhotoFileInfo> = emptyList()
)
