/*
 * Gets the details of one reclamation from the reclamation repository, not the incomings one, and
 * returns them unchanged.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.ReclamationInfo
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class GetReclamationInfoUseCase(
    private val reclamationRepository: ReclamationRepository
) {
    /**
     * The reclamation id alone identifies the record.
     */
    suspend operator fun invoke(reclamationId: Long): ReclamationInfo =
        reclamationRepository.getReclamationInfo(reclamationId)
}
