/*
 * Starts a box shortage for one box on a pallet within a reclamation by delegating to the
 * reclamation repository.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBox
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class StartReclamationPalletBoxShortageUseCase(
    private val reclamationRepository: ReclamationRepository,
) {
    suspend operator fun invoke(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long,
    ): ReclamationPalletBox {
        // All four identifiers go through in the same order, with positionId as a string and the
        // rest as longs, and the repository's box is returned unchanged.
        return reclamationRepository.startReclamationPalletBoxShortage(reclamationId, palletId, positionId, boxId)
    }
}
