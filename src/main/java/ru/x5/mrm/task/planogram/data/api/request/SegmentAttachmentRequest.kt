/*
 * Serializable attachment entry carrying a name and its data as strings.
 */
package ru.x5.mrm.task.planogram.data.api.request

import kotlinx.serialization.Serializable

@Serializable
class SegmentAttachmentRequest(
    val name: String,
    val data: String
)
