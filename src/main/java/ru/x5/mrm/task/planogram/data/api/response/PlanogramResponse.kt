/*
 * Deserializes a planogram with its attachment and segment lists, using the property names as JSON
 * keys.
 */
package ru.x5.mrm.task.planogram.data.api.response

import kotlinx.serialization.Serializable

@Serializable
class PlanogramResponse(
    val id: Int,
    val name: String,
    val attachments: List<AttachmentResponse>,
    val segments: List<SegmentResponse>
)
