/*
 * Defines the JSON body for creating a task, mapping properties to snake_case keys with SerialName
 * and nesting attachment and item request lists.
 */
package ru.x5.mrm.createTask.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.core.json.IntToNullSerializer

/**
 * The three flags default to false, so callers may omit them; assignedTo uses IntToNullSerializer
 * instead of the default Int encoding.
 */
@Serializable
data class CreateTaskRequest(
    @SerialName("full_description") val fullDescription: String,
    val priority: Int,
    val deadline: String,
    @SerialName("is_attachment_required") val isAttachmentRequired: Boolean = false,
    @SerialName("is_commentary_required") val isCommentaryRequired: Boolean = false,
    @SerialName("is_review_required") val isReviewRequired: Boolean = false,
    val attachments: List<AttachmentRequest>,
    val items: List<ItemRequest>,
    val department: Int,
    @SerialName("assigned_to")
    @Serializable(with = IntToNullSerializer::class)
    val assignedTo: Int,
)
