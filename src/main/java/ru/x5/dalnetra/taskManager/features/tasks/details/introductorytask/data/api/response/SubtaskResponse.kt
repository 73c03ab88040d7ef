/*
 * Holds one subtask decoded from JSON, mapping snake_case keys to properties, with hints,
 * attachments, photos, photo counts, comment and state all nullable.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Description attachments reuse the HintResponse shape; id, title and description must be present
 * or decoding fails.
 */
@Serializable
data class SubtaskResponse(
    val id: String,
    val title: String,
    val description: String,
    val hints: List<HintResponse>?,
    @SerialName("description_attachments")
    val descriptionAttachments: List<HintResponse>?,
    val photos: List<PhotoResponse>?,
    @SerialName("required_photos_count")
    val requiredPhotosCount: Int?,
    @SerialName("current_photos_count")
    val currentPhotosCount: Int?,
    val comment: CommentResponse?,
    val state: StateResponse?
)
