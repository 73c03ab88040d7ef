/*
 * Deletes the given positions from a reclamation pallet and sends only their ids to the
 * repository.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class DeleteReclamationPositionsUseCase(
    private val reclamationRepository: ReclamationRepository
) {
    suspend operator fun invoke(
        reclamationId: Long,
        palletId: Long,
        positions: List<ReclamationPalletPosition>
    ) {
        // Each position is reduced to its id, and an empty list still makes one call with an empty
        // id list.
        reclamationRepository.deleteReclamationPalletPositions(
            reclamationId = reclamationId,
            palletId = palletId,
            positionIds = positions.map { it.id }
        )
    }
}
