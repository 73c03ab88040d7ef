/*
 * Holds one task record decoded from a JSON API response with kotlinx.serialization; it maps
 * snake_case keys to Kotlin properties and keeps updatedAt and deadline as unparsed strings.
 */
package ru.x5.mrm.task.list.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails when a non-null key is absent or is a JSON
 * null; the "department" key fills departmentId.
 */
@Serializable
class TaskResponse(
    val id: String,
    @SerialName("type_code") val typeCode: String,
    @SerialName("type_name") val typeName: String?,
    @SerialName("type_description") val typeDescription: String?,
    @SerialName("updated_at") val updatedAt: String,
    val priority: Int,
    val deadline: String,
    @SerialName("short_description") val shortDescription: String,
    @SerialName("department") val departmentId: Int,
    val name: String?,
    @SerialName("items_count") val itemsCount: Int,
    val state: String,
    val creator: Int?,
    @SerialName("assigned_to") val assignedTo: Int,
    @SerialName("is_attachment_required") val isAttachmentRequired: Boolean?,
    @SerialName("is_commentary_required") val isCommentaryRequired: Boolean?,
    @SerialName("is_positional_commentary_required") val isPositionalCommentaryRequired: Boolean?,
)
