/*
 * Serializable response for one numbered segment, carrying its attachments and its shelves.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class SegmentResponse(
    val number: Int,
    val attachments: List<AttachmentResponse>,
    val shelves: List<ShelfResponse>
)
