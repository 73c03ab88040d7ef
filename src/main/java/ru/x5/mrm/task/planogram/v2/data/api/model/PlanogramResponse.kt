/*
 * Deserializable planogram payload holding an id, a name, and attachment and segment lists, read
 * from JSON keys that match the property names.
 */
package ru.x5.mrm.task.planogram.v2.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal class PlanogramResponse(
	val id: Int,
	val name: String,
	val attachments: List<AttachmentResponse>,
	val segments: List<SegmentResponse>
)
