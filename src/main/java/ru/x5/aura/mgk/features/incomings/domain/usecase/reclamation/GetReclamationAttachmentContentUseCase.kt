/*
 * Fetches the raw bytes of one attachment of a reclamation from the reclamation repository,
 * addressed by both the reclamation id and the attachment id, with no processing done here.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class GetReclamationAttachmentContentUseCase(
    private val reclamationRepository: ReclamationRepository,
) {

    suspend operator fun invoke(
        reclamationId: Long,
        attachmentId: Long,
    ): ByteArray {
        return reclamationRepository.getAttachmentContent(
            reclamationId = reclamationId,
            attachmentId = attachmentId,
        )
    }
}
