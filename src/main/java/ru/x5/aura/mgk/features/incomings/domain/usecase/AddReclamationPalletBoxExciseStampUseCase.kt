/*
 * Records a scanned excise stamp on one box of a reclamation pallet position by sending it to the
 * reclamation repository, and returns the list of stamp sets that the repository reports back.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStamp
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class AddReclamationPalletBoxExciseStampUseCase(
    private val reclamationRepository: ReclamationRepository
) {

    suspend operator fun invoke(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long,
        stampNumber: String
    ): List<ReclamationPalletBoxExciseStampSet> {
        // The stamp is always built with check status FOUND, so callers supply only its number and
        // cannot choose another status through this use case.
        return  reclamationRepository.putReclamationPalletBoxExciseStamp(
            reclamationId = reclamationId,
            palletId = palletId,
            positionId = positionId,
            boxId = boxId,
            exciseStamp = ReclamationPalletBoxExciseStamp(
                number = stampNumber,
                checkStatus = ReclamationPalletBoxExciseStamp.ExciseStampStatus.FOUND
            )
        )

    }
}
