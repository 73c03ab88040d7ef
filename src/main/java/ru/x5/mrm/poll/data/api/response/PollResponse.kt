/*
 * Holds one poll as decoded from JSON by kotlinx.serialization, including its nested comments,
 * attachments and questions. Snake_case keys map to camelCase properties through SerialName; dates
 * stay unparsed strings.
 */
package ru.x5.mrm.poll.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.comments.data.model.CommentResponse

/**
 * No property has a default, so every key must appear in the JSON; a missing one makes decoding
 * throw. Nullable properties also accept JSON null.
 */
@Serializable
class PollResponse(
    val id: String,
    @SerialName("type_code") val typeCode: String,
    @SerialName("type_name") val typeName: String?,
    @SerialName("type_description") val typeDescription: String?,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    val name: String,
    val priority: Int,
    val deadline: String,
    @SerialName("short_description") val shortDescription: String,
    @SerialName("full_description") val fullDescription: String,
    val state: String,
    val creator: Int?,
    @SerialName("assigned_to") val assignedTo: Int,
    val department: Int,
    val instruction: String?,
    @SerialName("is_attachment_required") val isAttachmentRequired: Boolean,
    @SerialName("is_commentary_required") val isCommentsRequired: Boolean,
    val comments: List<CommentResponse>,
    val attachments: List<AttachmentResponse>,
    val questions: List<QuestionResponse>
)
