/*
 * Serializable request body pairing an attachment name with its data as a string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class SegmentAttachmentRequest(
    val name: String,
    val data: String
)
