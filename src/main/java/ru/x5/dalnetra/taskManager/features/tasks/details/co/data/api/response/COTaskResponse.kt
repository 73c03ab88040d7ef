/*
 * Describes a task details payload decoded with kotlinx.serialization, mapping snake_case JSON
 * keys to Kotlin properties through SerialName. Dates such as deadline, createdAt and updatedAt
 * stay raw strings, and comments, attachments and items come in as nested response types.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.response.CommentResponse

/**
 * A property without a default, such as assignedTo, must appear in the JSON or decoding fails.
 * Defaulted properties fall back to false, 0 or an empty list when their key is absent. The
 * nullable ones, like isAttachmentRequired, can still decode to null when the key is present with
 * null.
 */
@Serializable
class COTaskResponse(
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
    val comments: List<CommentResponse>?,
    @SerialName("is_attachment_required")
    val isAttachmentRequired: Boolean? = false,
    @SerialName("attachments_min_count")
    val attachmentsMinCount: Int? = 0,
    @SerialName("is_commentary_required")
    val isCommentaryRequired: Boolean? = false,
    @SerialName("is_positional_commentary_required")
    val isPositionalCommentaryRequired: Boolean = false,
    @SerialName("is_item_scan_required")
    val isItemScanningRequired: Boolean = false,
    val attachments: List<Attachment>? = emptyList(),
    val items: List<COTaskItemResponse> = emptyList(),
    @SerialName("assigned_to")
    val assignedTo: Int,
)
