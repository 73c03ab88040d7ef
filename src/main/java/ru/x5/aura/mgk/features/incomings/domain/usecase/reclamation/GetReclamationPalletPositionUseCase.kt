/*
 * Fetches a single pallet position of a reclamation through the reclamation repository; the
 * position is addressed by three keys, the numeric reclamation and pallet ids plus a string
 * position id, all forwarded unchanged.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class GetReclamationPalletPositionUseCase(
    private val reclamationRepository: ReclamationRepository,
) {

    suspend operator fun invoke(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
    ): ReclamationPalletPosition {
        return reclamationRepository.getReclamationPalletPosition(
            reclamationId = reclamationId,
            palletId = palletId,
            positionId = positionId,
        )
    }
}
