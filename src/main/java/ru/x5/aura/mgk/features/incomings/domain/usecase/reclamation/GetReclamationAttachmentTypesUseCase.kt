/*
 * Asks the reclamation repository for the attachment types that apply to a given reclamation type
 * and returns them unchanged; the use case keeps no state and adds no caching or filtering.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachmentType
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class GetReclamationAttachmentTypesUseCase(
    private val reclamationRepository: ReclamationRepository,
) {

    suspend operator fun invoke(reclamationType: ReclamationType): List<ReclamationAttachmentType> {
        return reclamationRepository.getAttachmentTypes(reclamationType)
    }
}
