/*
 * Describes one numbered planogram segment with its attachments and positions, as decoded from
 * JSON.
 */
package ru.x5.mrm.planogramList.data

import kotlinx.serialization.Serializable

@Serializable
class PlanogramSegmentResponse(
    val number: Int,
    val attachments: List<AttachmentResponse>,
    val positions: List<PlanogramPositionResponse>
)
