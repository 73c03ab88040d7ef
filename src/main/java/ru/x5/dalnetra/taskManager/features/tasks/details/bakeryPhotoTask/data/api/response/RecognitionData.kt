/*
 * Decodes one recognition result whose status, description, creation time and nested photo may
 * each be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key created_at is read into createdAt.
 */
@Serializable
data class RecognitionData(
    val status: String?,
    val description: String?,
    @SerialName("created_at") val createdAt: String?,
    val photo: RecognitionPhotoData?
)
