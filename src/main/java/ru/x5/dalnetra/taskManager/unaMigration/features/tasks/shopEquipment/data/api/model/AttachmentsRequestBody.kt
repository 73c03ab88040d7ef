/*
 * Serializable wrapper for an attachment list, which defaults to null so a body can be built
 * without one.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class AttachmentsRequestBody(
    val attachments: List<AttachmentRequest>? = null
)
