/*
 * Deserializes an uploaded file's details, mapping the snake_case keys file_id and created_at.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Size and createdAt stay strings; nothing parses them here.
 */
@Serializable
data class FileUploadResponse(
    @SerialName("file_id")
    val fileId: String,
    val name: String,
    val url: String,
    val size: String,
    @SerialName("created_at")
    val createdAt: String,
)
