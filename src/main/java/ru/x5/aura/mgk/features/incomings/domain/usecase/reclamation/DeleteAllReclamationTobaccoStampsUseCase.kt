/*
 * Removes every tobacco excise stamp from one position of a reclamation pallet in a single
 * repository call.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class DeleteAllReclamationTobaccoStampsUseCase(
    private val reclamationRepository: ReclamationRepository
) {

    suspend operator fun invoke(
        reclamationId: Long,
        palletId: Long,
        positionId: String
    ) {
        // Stamps are not removed one by one here, because the repository clears them all at once.
        reclamationRepository.deleteAllTobaccoStamp(
            reclamationId = reclamationId,
            palletId = palletId,
            positionId = positionId
        )
    }

}
