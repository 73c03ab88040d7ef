/*
 * Updates a reclamation's info by forwarding the reclamation id and the ReclamationInfo to the
 * reclamation repository.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.ReclamationInfo
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationInfoUpdateResult
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class UpdateReclamationInfoUseCase(
    private val reclamationRepository: ReclamationRepository,
) {
    suspend operator fun invoke(reclamationId: Long, reclamationInfo: ReclamationInfo): ReclamationInfoUpdateResult {
        // Callers get the repository's ReclamationInfoUpdateResult unchanged and act on it, since
        // nothing here inspects or transforms the outcome.
        return reclamationRepository.updateReclamationInfo(reclamationId, reclamationInfo)
    }
}
