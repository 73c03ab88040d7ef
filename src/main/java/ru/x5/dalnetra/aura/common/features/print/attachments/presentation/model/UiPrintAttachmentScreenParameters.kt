/*
 * Bundles one attachment's id, file name, path, URL, MIME type and AttachmentType into a
 * serializable data class.
 */
package ru.x5.dalnetra.aura.common.features.print.attachments.presentation.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType

/**
 * The kotlinx.serialization plugin needs a serializer for AttachmentType too, or this class will
 * not compile.
 */
@Serializable
@Deprecated("")
data class UiPrintAttachmentScreenParameters(
    val attachmentId: Int,
    val fileName: String,
    val path: String,
    val url: String,
    val mimeType: String,
    val type: AttachmentType
)
