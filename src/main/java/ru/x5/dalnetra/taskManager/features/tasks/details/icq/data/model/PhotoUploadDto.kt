/*
 * Serializable upload state; missing fields decode to an empty file list and a null status.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PhotoUploadDto(
    val currentFiles: List<PhotoFileDto> = emptyList(),
    val uploadStatus: String? = null,
)
