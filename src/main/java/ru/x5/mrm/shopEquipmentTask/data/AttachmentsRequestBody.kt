/*
 * Serializable request body holding an attachment list that is null by default.
 */
package ru.x5.mrm.shopEquipmentTask.data

import kotlinx.serialization.Serializable

@Serializable
internal class AttachmentsRequestBody (
    val attachments: List<AttachmentRequest>? = null
)
