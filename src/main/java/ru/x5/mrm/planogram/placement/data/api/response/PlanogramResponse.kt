/*
 * Kotlinx-serialization model of a planogram decoded from JSON, with nested attachment and segment
 * lists; merch_code and updated_at may be null or absent-valued.
 */
package ru.x5.mrm.planogram.placement.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PlanogramResponse(
    val id: String,
    val name: String,
    @SerialName("merch_code") val merchCode: String?,
    @SerialName("updated_at") val updatedAt: String?,
    val attachments: List<AttachmentResponse>,
    val segments: List<SegmentResponse>
)
