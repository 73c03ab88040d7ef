package ru.x5.una.features.attachments.common.domain.repository

import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo

interface AttachmentsRepository {

    /**
     * Return type is the sealed base, not the internal subclass; null when the file cannot be read.
     */
    suspend fun getInternalAttachmentFileInfo(uriString: String): AttachmentFileInfo?
}
