/*
 * Finishes one box in a reclamation pallet position by passing the reclamation, pallet, position
 * and box identifiers to the reclamation repository, then returns the box it gives back.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBox
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class FinishReclamationPalletBoxUseCase(
    private val reclamationRepository: ReclamationRepository
) {

    /**
     * Three of the ids are Long, so named arguments keep them from being swapped without a compile
     * error.
     */
    suspend operator fun invoke(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long
    ): ReclamationPalletBox = reclamationRepository.finishReclamationPalletBox(
        reclamationId = reclamationId,
        palletId = palletId,
        positionId = positionId,
        boxId = boxId
    )

}
