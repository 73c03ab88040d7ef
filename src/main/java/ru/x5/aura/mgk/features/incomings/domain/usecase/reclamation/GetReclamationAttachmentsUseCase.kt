/*
 * Returns the attachments of one reclamation, read from the reclamation repository by reclamation
 * id and passed through without filtering or sorting.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachment
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class GetReclamationAttachmentsUseCase(
    private val reclamationRepository: ReclamationRepository,
) {

    suspend operator fun invoke(reclamationId: Long): List<ReclamationAttachment> {
        return reclamationRepository.getReclamationAttachments(reclamationId)
    }
}
