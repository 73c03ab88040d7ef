/*
 * Holds one decoded planogram segment: its number, attachments and positions, under JSON keys
 * matching the property names.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.api.response

import kotlinx.serialization.Serializable

@Serializable
class PlanogramSegmentResponse(
    val number: Int,
    val attachments: List<AttachmentResponse>,
    val positions: List<PlanogramPositionResponse>
)
