/*
 * Defines the JSON body for creating a task, mapping properties to snake_case keys and sending
 * assignedTo through IntToNullSerializer so that its marker value is written as null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the three required-flags default to false; every other field must be supplied when building
 * a request.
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
    @Serializable(with = IntToNullSerializer::class) val assignedTo: Int?,
)
