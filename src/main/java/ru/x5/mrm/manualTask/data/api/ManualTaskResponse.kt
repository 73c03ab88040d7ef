/*
 * Decodes a manual task record from snake_case JSON with kotlinx.serialization, using SerialName
 * to map keys such as type_code and assigned_to onto camelCase properties, with comments,
 * attachments and items decoded as nested lists.
 */
package ru.x5.mrm.manualTask.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.comments.data.model.CommentResponse

/**
 * Only properties with a default may be absent from the JSON: a missing flag decodes as false, a
 * missing list as empty and a missing auto_closed as null. Under default Json settings every other
 * key must be present, including nullable ones such as type_name or creator.
 */
@Serializable
class ManualTaskResponse(
    val id: String,
    @SerialName("type_code") val typeCode: String,
    @SerialName("type_name") val typeName: String?,
    @SerialName("type_description") val typeDescription: String?,
    val priority: Int,
    val deadline: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    val name: String,
    @SerialName("short_description") val shortDescription: String,
    @SerialName("full_description") val fullDescription: String,
    val state: String,
    val creator: Int?,
    val department: Int,
    val instruction: String?,
    val comments: List<CommentResponse>,
    @SerialName("is_attachment_required") val isAttachmentRequired: Boolean = false,
    @SerialName("is_commentary_required") val isCommentaryRequired: Boolean = false,
    @SerialName("is_review_required") val isReviewRequired: Boolean = false,
    val attachments: List<Attachment> = emptyList(),
    val items: List<ManualTaskItemResponse> = emptyList(),
    @SerialName("assigned_to") val assignedTo: Int,
    @SerialName("auto_closed") val isAutoCloseable: Boolean? = null,
)
