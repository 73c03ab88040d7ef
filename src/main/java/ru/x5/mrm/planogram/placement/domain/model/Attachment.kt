/*
 * Immutable domain record for one entry of a Planogram's attachments.
 */
package ru.x5.mrm.planogram.placement.domain.model

import ru.x5.mrm.core.model.AttachmentType

class Attachment(
    val id: Int,
    val name: String,
    val url: String,
    val mimeType: String,
    val type: AttachmentType
)
