/*
 * Wraps the repository's id-based attachment lookup so that it runs on the Default dispatcher.
 */
package ru.x5.dalnetra.aura.common.features.attachment.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.features.attachment.domain.repository.AttachmentRepository

@Deprecated("")
class GetAttachmentUseCase(private val attachmentRepository: AttachmentRepository) {
    /**
     * parentId is passed unchanged as the repository's attachmentId, and the call suspends until
     * that lookup returns.
     */
    suspend operator fun invoke(parentId: Int) = withContext(Dispatchers.Default) {
        attachmentRepository.getOrDownload(parentId)
    }
}
