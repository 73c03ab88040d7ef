/*
 * Decoded planogram record with nested attachment and segment lists, mapping snake_case JSON keys
 * to camelCase properties.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PlanogramResponse(
    val id: String,
    val name: String,
    @SerialName("merch_code")
    val merchCode: String?,
    @SerialName("updated_at")
    val updatedAt: String?,
    val attachments: List<AttachmentResponse>,
    val segments: List<SegmentResponse>
)
