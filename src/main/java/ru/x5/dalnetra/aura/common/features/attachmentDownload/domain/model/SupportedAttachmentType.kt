/*
 * Attachment kinds the download use case accepts, chosen from MIME types.
 */
package ru.x5.dalnetra.aura.common.features.attachmentDownload.domain.model

enum class SupportedAttachmentType {
    Pdf,
    Image,
}
