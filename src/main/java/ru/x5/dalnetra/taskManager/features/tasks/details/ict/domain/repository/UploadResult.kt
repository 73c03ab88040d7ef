/*
 * Metadata of an uploaded file; size and createdAt are kept as strings.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository

data class UploadResult(
    val fileId: String,
    val name: String,
    val url: String,
    val size: String,
    val createdAt: String
)
