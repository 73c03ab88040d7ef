/*
 * Reads the excise-stamp sets in one box of a reclamation pallet, addressed by reclamation,
 * pallet, position and box, through the reclamation repository.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class GetReclamationPalletBoxExciseStampSetsUseCase(
    private val reclamationRepository: ReclamationRepository
) {
    /**
     * The four identifiers go to the repository in the order they are declared here, so callers
     * must not swap the two Long ids reclamationId and palletId.
     */
    suspend operator fun invoke(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long
    ): List<ReclamationPalletBoxExciseStampSet> =
        reclamationRepository.getReclamationPalletBoxExciseStampSets(reclamationId, palletId, positionId, boxId)
}
