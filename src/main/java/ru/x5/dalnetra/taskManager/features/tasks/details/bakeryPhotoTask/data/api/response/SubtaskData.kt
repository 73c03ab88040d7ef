/*
 * Holds one subtask decoded from a JSON response with kotlinx.serialization, including its state,
 * photo counts, photos and hints.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only "state" is non-nullable, so a JSON null there fails decoding, while every other field
 * accepts null.
 */
@Serializable
data class SubtaskData(
    @SerialName("id") val id: String?,
    @SerialName("title") val title: String?,
    @SerialName("description") val description: String?,
    @SerialName("comment") val comment: String?,
    @SerialName("state") val state: StateData,
    @SerialName("required_photos_count") val requiredPhotosCount: Int?,
    @SerialName("current_photos_count") val currentPhotosCount: Int?,
    @SerialName("photos") val photos: List<PhotoData>?,
    @SerialName("hints") val hints: List<HintData>?,
)
