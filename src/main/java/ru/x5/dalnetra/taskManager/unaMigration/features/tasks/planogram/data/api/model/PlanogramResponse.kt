/*
 * Decodes a planogram with kotlinx.serialization into an id, a name, and nested lists of
 * attachment and segment models.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so input missing any of these keys fails to decode.
 */
@Serializable
class PlanogramResponse(
    val id: Int,
    val name: String,
    val attachments: List<AttachmentResponse>,
    val segments: List<SegmentResponse>
)
