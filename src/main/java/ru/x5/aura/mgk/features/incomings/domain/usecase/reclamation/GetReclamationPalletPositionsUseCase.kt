/*
 * Lists the positions on one pallet of a reclamation by forwarding the reclamation and pallet ids
 * to the reclamation repository; its single-position counterpart also takes a string position id.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class GetReclamationPalletPositionsUseCase(
    private val reclamationRepository: ReclamationRepository,
) {

    suspend operator fun invoke(
        reclamationId: Long,
        palletId: Long,
    ): List<ReclamationPalletPosition> {
        return reclamationRepository.getReclamationPalletPositions(
            reclamationId = reclamationId,
            palletId = palletId,
        )
    }
}
