/*
 * Holds one attachment's id, file name, path, url, MIME type and AttachmentType as a serializable
 * value for the UI layer.
 */
package ru.x5.dalnetra.aura.common.features.attachment.presentation

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType

@Deprecated("")
@Serializable
data class UiAttachmentItemData(
    val attachmentId: Int,
    val fileName: String,
    val path: String,
    val url: String,
    val mimeType: String,
    val type: AttachmentType
)
