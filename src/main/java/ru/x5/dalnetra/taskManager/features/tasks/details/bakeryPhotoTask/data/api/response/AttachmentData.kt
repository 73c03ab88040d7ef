/*
 * Maps one attachment's JSON object, with snake_case keys, onto fields that are all nullable;
 * sort_order is read as a string, not a number.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AttachmentData(
    @SerialName("url") val url: String?,
    @SerialName("name") val name: String?,
    @SerialName("format") val format: String?,
    @SerialName("mime_type") val mimeType: String?,
    @SerialName("sort_order") val sortOrder: String?
)
