/*
 * Removes one attachment from a reclamation, identified by the reclamation id and attachment id.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class DeleteReclamationAttachmentUseCase(
    private val reclamationRepository: ReclamationRepository
) {

    suspend operator fun invoke(
        reclamationId: Long,
        attachmentId: Long
    ) {
        // Nothing is returned, so callers learn about failure only from exceptions.
        reclamationRepository.deleteReclamationAttachment(
            reclamationId = reclamationId,
            attachmentId = attachmentId
        )
    }

}
