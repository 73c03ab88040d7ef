package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A file of the task (Photo as the screen shows it): every field may be missing.
 */
@Serializable
data class PhotoData(
    @SerialName("url") val url: String?,
    @SerialName("name") val name: String?,
    @SerialName("format") val format: String?,
    @SerialName("mime_type") val mimeType: String?,
    @SerialName("size") val size: String?,
    @SerialName("sort_order") val sortOrder: String?
)
