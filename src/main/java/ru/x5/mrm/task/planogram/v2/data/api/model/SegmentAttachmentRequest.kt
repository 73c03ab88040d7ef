/*
 * Serializable request body that carries one segment attachment's name and its data as a string.
 */
package ru.x5.mrm.task.planogram.v2.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal class SegmentAttachmentRequest(
    val name: String,
    val data: String
)
