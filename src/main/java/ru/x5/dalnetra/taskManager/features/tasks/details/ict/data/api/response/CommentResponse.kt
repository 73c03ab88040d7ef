/*
 * Decodes a comment from JSON; the snake_case created_at key maps onto createdAt, and both fields
 * are required strings.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommentResponse(
    val text: String,
    @SerialName("created_at") val createdAt: String,
)
