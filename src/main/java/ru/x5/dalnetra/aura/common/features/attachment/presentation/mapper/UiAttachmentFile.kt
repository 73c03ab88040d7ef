/*
 * Holds the attachment fields a screen displays, with the type already resolved from the MIME
 * type.
 */
package ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType

@Deprecated(message = "")
data class UiAttachmentFile(
    val name: String?,
    val path: String?,
    val mimeType: String?,
    val extension: String?,
    val size: Long?,
    val type: AttachmentType
)
