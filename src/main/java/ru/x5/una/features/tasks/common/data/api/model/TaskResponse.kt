/*
 * Holds one task record decoded from JSON by kotlinx.serialization, with each snake_case key
 * mapped to a Kotlin property through @SerialName.
 */
package ru.x5.una.features.tasks.common.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present; only the
 * nullable properties accept a JSON null. Timestamps stay unparsed strings, and the "department"
 * key is read as an Int id.
 */
@Serializable
internal class TaskResponse(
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
    @SerialName("assigned_to") val assignedTo: Int,
    @SerialName("is_attachment_required") val isAttachmentRequired: Boolean?,
    @SerialName("is_commentary_required") val isCommentaryRequired: Boolean?,
    @SerialName("is_positional_commentary_required") val isPositionalCommentaryRequired: Boolean?,
    @SerialName("department_name") val departmentName: String?,
    @SerialName("assigned_to_first_name") val assignedToFirstName: String?,
    @SerialName("assigned_to_last_name") val assignedToLastName: String?,
)
