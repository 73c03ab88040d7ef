/*
 * Decodes a numbered segment from JSON together with its nested lists of attachments and shelves.
 */
package ru.x5.mrm.task.planogram.data.api.response

import kotlinx.serialization.Serializable

@Serializable
class SegmentResponse(

    val number: Int,
    val attachments: List<AttachmentResponse>,
    val shelves: List<ShelfResponse>
)
