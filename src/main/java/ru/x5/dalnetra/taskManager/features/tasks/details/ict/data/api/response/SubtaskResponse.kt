/*
 * Holds one subtask as decoded from JSON by kotlinx.serialization: text, hints, attachments,
 * photos with required and current counts, a comment and a state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The nullable fields have no defaults, so under default Json settings each key must still be
 * present, though its value may be null.
 */
@Serializable
data class SubtaskResponse(
    val id: String,
    val title: String,
    val description: String,
    val hints: List<HintResponse>?,
    @SerialName("description_attachments") val descriptionAttachments: List<HintResponse>?,
    val photos: List<PhotoResponse>?,
    @SerialName("required_photos_count") val requiredPhotosCount: Int?,
    @SerialName("current_photos_count") val currentPhotosCount: Int?,
    val comment: CommentResponse?,
    val state: StateResponse?
)
