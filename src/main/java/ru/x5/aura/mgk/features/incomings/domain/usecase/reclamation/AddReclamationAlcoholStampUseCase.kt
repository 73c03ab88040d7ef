/*
 * Records a scanned alcohol excise stamp against one position of a reclamation pallet by passing
 * the stamp to the repository.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStamp
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class AddReclamationAlcoholStampUseCase(
    private val reclamationRepository: ReclamationRepository
) {

    suspend operator fun invoke(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        stampNumber: String
    ) {
        reclamationRepository.putReclamationPalletExciseAlcoholStamp(
            reclamationId = reclamationId,
            palletId = palletId,
            positionId = positionId,
            stamp = ReclamationPalletBoxExciseStamp(
                number = stampNumber,
                checkStatus = ReclamationPalletBoxExciseStamp.ExciseStampStatus.FOUND
            )
        )
    }

}
