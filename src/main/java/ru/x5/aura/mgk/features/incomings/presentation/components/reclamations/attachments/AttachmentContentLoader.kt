package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

/**
 * Loads attachment content through the component.
 *
 * @param component The reclamation attachments component
 * @param id Attachment ID
 * @return ByteArray of the attachment content
 */
internal suspend fun loadAttachmentContent(
    component: ReclamationAttachmentsComponent,
    id: Long,
): ByteArray {
    // No caching or error handling; every call goes straight to the component.
    return component.loadAttachmentContent(id)
}
