/*
 * Describes one equipment task as it arrives in JSON through kotlinx.serialization, mapping
 * snake_case keys onto properties, some under other names (event_code becomes subTypeCode,
 * dto_state becomes stateDto). Nested items, attachments, the photo and the equipment object are
 * decoded by their own serializable types.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings a missing key makes decoding fail, and
 * only the nullable properties accept a JSON null.
 */
@Serializable
class EquipmentTaskResponse(
    val id: String,
    val name: String,
    @SerialName("type_code") val typeCode: String,
    val priority: Int,
    val deadline: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    @SerialName("type_description") val typeDescription: String?,
    @SerialName("full_description") val fullDescription: String,
    @SerialName("short_description") val shortDescription: String,
    val state: String,
    @SerialName("department") val departmentId: Int,
    @SerialName("assigned_to") val assignedTo: Int,
    val creator: Int?,
    val instruction: String?,
    val items: List<EquipmentTaskItemResponse>,
    @SerialName("original_photo") val photo: EquipmentTaskPhoto?,
    val dto: Equipment,
    @SerialName("event_code") val subTypeCode: String,
    @SerialName("dto_state") val stateDto: Int,
    val attachments: List<EquipmentTaskAttachmentResponse>
)
