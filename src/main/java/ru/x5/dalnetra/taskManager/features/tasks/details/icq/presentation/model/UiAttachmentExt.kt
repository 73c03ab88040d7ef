/*
 * Classifies an attachment and builds a short format label from its fields. resolveType tries the
 * MIME type first, then the format field turned into a file name, then the attachment's own name.
 * isImage and isPdf compare that result with one type.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType

fun UiAttachment.resolveType(): AttachmentType {
    val byMime = mimeType
        ?.takeIf { it.isNotBlank() }
        ?.let { AttachmentType.defineByMimeType(it) }
        ?.takeIf { it != AttachmentType.UNKNOWN }
    if (byMime != null) return byMime

    val byFormat = format
        ?.trim()
        ?.removePrefix(".")
        ?.takeIf { it.isNotBlank() }
        ?.let { AttachmentType.defineByFileName("file.$it") }
        ?.takeIf { it != AttachmentType.UNKNOWN }
    if (byFormat != null) return byFormat

    return AttachmentType.defineByFileName(name)
}

fun UiAttachment.isImage(): Boolean = resolveType() == AttachmentType.IMAGE

fun UiAttachment.isPdf(): Boolean = resolveType() == AttachmentType.PDF

fun UiAttachment.formatLabel(): String? {
    val fromFormat = format
        ?.trim()
        ?.removePrefix(".")
        ?.uppercase()
        ?.takeIf { it.isNotBlank() }
    if (fromFormat != null) return fromFormat

    // With no usable format, the text after the last dot in name is used; "report" or "report."
    // gives null.
    return name.substringAfterLast('.', "")
        .uppercase()
        .takeIf { it.isNotBlank() }
}
