/*
 * Moves a reclamation to a new status through the reclamation repository and returns its update
 * result. The optional forceRemoveRejectedPositions flag defaults to null, so omitting it forwards
 * null, which is distinct from passing false.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationUpdateResult
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class PatchReclamationUseCase(
    private val repository: ReclamationRepository,
) {

    suspend operator fun invoke(
        reclamationId: Long,
        status: ReclamationStatus,
        forceRemoveRejectedPositions: Boolean? = null,
    ): ReclamationUpdateResult {
        return repository.patchReclamation(
            reclamationId = reclamationId,
            status = status,
            forceRemoveRejectedPositions = forceRemoveRejectedPositions,
        )
    }
}
