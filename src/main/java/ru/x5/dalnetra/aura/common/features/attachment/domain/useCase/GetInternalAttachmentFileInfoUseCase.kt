/*
 * Forwards a URI string to the repository's file-info lookup with no dispatcher switch, so it runs
 * in the caller's coroutine context.
 */
package ru.x5.dalnetra.aura.common.features.attachment.domain.useCase

import ru.x5.dalnetra.aura.common.features.attachment.domain.repository.AttachmentRepository

class GetInternalAttachmentFileInfoUseCase(private val repository: AttachmentRepository) {
    suspend operator fun invoke(uriString: String) = repository.getInternalAttachmentFileInfo(uriString)
}
