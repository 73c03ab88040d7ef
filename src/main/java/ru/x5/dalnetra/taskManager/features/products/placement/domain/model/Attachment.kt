/*
 * Holds one attachment's id, name, URL, MIME type and AttachmentType, with no behavior.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.domain.model

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType

class Attachment(
    val id: Int,
    val name: String,
    val url: String,
    val mimeType: String,
    val type: AttachmentType
)
