/*
 * Deletes the positions without a discrepancy from one reclamation pallet and returns the nullable
 * string the repository gives.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class DeleteReclamationPositionsWithoutDiscrepancyUseCase(
    private val reclamationRepository: ReclamationRepository
) {
    suspend operator fun invoke(
        reclamationId: Long,
        palletId: Long
    ): String? {
        // A null result is passed back unchanged, and its meaning is set by the repository.
        return reclamationRepository.deletePositionsWithoutDiscrepancy(
            reclamationId = reclamationId,
            palletId = palletId
        )
    }
}
