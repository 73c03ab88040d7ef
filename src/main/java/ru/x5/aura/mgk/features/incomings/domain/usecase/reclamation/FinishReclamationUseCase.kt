/*
 * Finishes a reclamation by its id and returns the reclamation state the repository reports
 * afterwards.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class FinishReclamationUseCase(
    private val repository: ReclamationRepository
) {

    suspend operator fun invoke(reclamationId: Long): Reclamation {
        // The returned object reflects the repository's state after finishing.
        return repository.finishReclamation(reclamationId)
    }
}
