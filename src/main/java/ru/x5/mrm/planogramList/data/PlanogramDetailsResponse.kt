/*
 * Holds one planogram's details decoded from JSON by kotlinx.serialization, with SerialName
 * mapping the snake_case keys onto the camelCase properties.
 */
package ru.x5.mrm.planogramList.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under default Json settings every key is required, and
 * decoding fails when any key is absent.
 */
@Serializable
class PlanogramDetailsResponse(
    val id: String,

    @SerialName("planogram_id")
    val planogramId: Int,

    val name: String,

    val attachments: List<AttachmentResponse>,

    @SerialName("task_updated_at")
    val taskUpdatedAt: String?,

    @SerialName("task_completed_at")
    val taskCompletedAt: String?,

    val segments: List<PlanogramSegmentResponse>,

    val items: List<PlanogramItemResponse>,

    val changes: PlanogramChangesResponse,

    @SerialName("task_assigned_to")
    val assignee: PlanogramAsigneeResponse?,
)
