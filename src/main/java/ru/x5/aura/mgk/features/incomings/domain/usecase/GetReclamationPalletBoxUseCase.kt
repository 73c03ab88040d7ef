/*
 * Reads a single box of a reclamation pallet from the reclamation repository and returns it
 * unchanged.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBox
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class GetReclamationPalletBoxUseCase(
    private val reclamationRepository: ReclamationRepository
) {
    /**
     * Takes the same four identifiers, in the same order, as the stamp-set lookup for the same
     * box, so both calls can share the arguments.
     */
    suspend operator fun invoke(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long
    ): ReclamationPalletBox =
        reclamationRepository.getReclamationPalletBox(reclamationId, palletId, positionId, boxId)
}
