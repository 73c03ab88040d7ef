/*
 * Holds a manual task's JSON body as returned by the API, decoded with kotlinx.serialization, with
 * snake_case keys mapped to the Kotlin properties by SerialName. It carries nested comment,
 * attachment, item and details objects.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.response.CommentResponse

/**
 * Properties without a default value must appear in the JSON or decoding fails. Absent keys fall
 * back to their defaults: required flags become false, lists become empty, assignedTo becomes 0
 * rather than null, and auto_closed leaves isAutoCloseable null.
 */
@Serializable
internal class ManualTaskResponse (
    val id: String,
    @SerialName("type_code")
    val typeCode: String,
    @SerialName("type_name")
    val typeName: String?,
    @SerialName("type_description")
    val typeDescription: String?,
    val priority: Int,
    val deadline: String,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("updated_at")
    val updatedAt: String,
    val name: String,
    @SerialName("short_description")
    val shortDescription: String,
    @SerialName("full_description")
    val fullDescription: String,
    val state: String,
    val creator: Int?,
    val department: Int?,
    val instruction: String?,
    val comments:  List<CommentResponse>,
    @SerialName("is_attachment_required")
    val isAttachmentRequired: Boolean = false,
    @SerialName("is_commentary_required")
    val isCommentaryRequired: Boolean = false,
    @SerialName("is_review_required")
    val isReviewRequired: Boolean = false,
    val attachments: List<Attachment> = emptyList(),
    val items: List<ManualTaskItemResponse> = emptyList(),
    @SerialName("assigned_to")
    val assignedTo: Int? = 0,
    @SerialName("auto_closed")
    val isAutoCloseable: Boolean? = null,

    val type: String? = null,
    val details: ManualTaskDetailsResponse? = null,
)
