/*
 * Deserializes a comment's text and creation time, mapping the JSON key created_at onto createdAt.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommentResponse(
    val text: String,
    @SerialName("created_at")
    val createdAt: String,
)
