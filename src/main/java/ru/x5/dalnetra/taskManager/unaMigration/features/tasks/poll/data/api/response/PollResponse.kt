/*
 * Decodes a poll task payload from JSON with kotlinx.serialization, mapping snake_case keys onto
 * Kotlin properties and nesting comment, attachment and question responses.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.response.CommentResponse

@Serializable
data class PollResponse(
    val id: String,
    @SerialName("type_code")
    val typeCode: String,
    @SerialName("type_name")
    val typeName: String?,
    @SerialName("type_description")
    val typeDescription: String?,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("updated_at")
    val updatedAt: String,
    val name: String,
    val priority: Int,
    val deadline: String,
    @SerialName("short_description")
    val shortDescription: String,
    @SerialName("full_description")
    val fullDescription: String?,
    val state: String,
    val creator: Int?,
    @SerialName("assigned_to")
    val assignedTo: Int,
    val department: Int,
    val instruction: String?,
    @SerialName("is_attachment_required")
    val isAttachmentRequired: Boolean,
    @SerialName("is_commentary_required")
    val isCommentsRequired: Boolean,
    val comments: List<CommentResponse>,
    val attachments: List<AttachmentResponse>,
    val questions: List<QuestionResponse>?,
)
