/*
 * Holds the planogram task details decoded from JSON by kotlinx.serialization, with the
 * attachments, segments, items, changes and assignee nested as their own response types, and
 * snake_case keys renamed through SerialName.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so a key missing from the JSON fails decoding; the timestamp and
 * assignee fields may be null.
 */
@Serializable
class PlanogramDetailsResponse(
    val id: String,
    @SerialName("planogram_id") val planogramId: Int,
    val name: String,
    val attachments: List<AttachmentResponse>,
    @SerialName("task_updated_at") val taskUpdatedAt: String?,
    @SerialName("task_completed_at") val taskCompletedAt: String?,
    val segments: List<PlanogramSegmentResponse>,
    val items: List<PlanogramItemResponse>,
    val changes: PlanogramChangesResponse,
    @SerialName("task_assigned_to") val assignee: PlanogramAsigneeResponse?,
)
