/*
 * Holds an uploaded file's id, name, URL, size and creation time, all stored as strings.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository

data class UploadResult(
    val fileId: String,
    val name: String,
    val url: String,
    val size: String,
    val createdAt: String,
)
