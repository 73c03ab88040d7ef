/*
 * Removes one tobacco excise stamp, identified by its code, from a position of a reclamation
 * pallet.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class DeleteReclamationTobaccoStampUseCase(
    private val reclamationRepository: ReclamationRepository
) {

    suspend operator fun invoke(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        tobaccoCis: String
    ) {
        // Unlike the delete-all use case, this targets a single stamp code within the position.
        reclamationRepository.deleteTobaccoStamp(
            reclamationId = reclamationId,
            palletId = palletId,
            positionId = positionId,
            tobaccoCis = tobaccoCis
        )
    }

}
