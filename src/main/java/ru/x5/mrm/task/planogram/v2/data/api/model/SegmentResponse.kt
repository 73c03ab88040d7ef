/*
 * Serializable response for a numbered segment that holds its attachments and its shelves.
 */
package ru.x5.mrm.task.planogram.v2.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal class SegmentResponse(
    val number: Int,
    val attachments: List<AttachmentResponse>,
    val shelves: List<ShelfResponse>
)
