/*
 * Hands a URI string to the attachments repository and returns its file info unchanged, with null
 * passed through as is.
 */
package ru.x5.una.features.attachments.common.domain.useCase

import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo
import ru.x5.una.features.attachments.common.domain.repository.AttachmentsRepository

class GetInternalAttachmentFileInfoUseCase(
    private val repository: AttachmentsRepository
) {

    /**
     * As an invoke operator, the use case is called like a function and suspends until the
     * repository returns.
     */
    suspend operator fun invoke(
        uriString: String
    ): AttachmentFileInfo? {
        return repository.getInternalAttachmentFileInfo(uriString)
    }
}
