/*
 * Adds a tobacco excise stamp, identified by its code, to one position of a reclamation pallet and
 * returns the stamp the repository reports.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletExciseTobaccoStamp
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class AddReclamationTobaccoStampUseCase(
    private val reclamationRepository: ReclamationRepository
) {

    suspend operator fun invoke(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        tobaccoCis: String
    ): ReclamationPalletExciseTobaccoStamp {
        // The returned stamp comes from the repository, not from the arguments, so it may carry
        // data that was not passed in.
        return reclamationRepository.addReclamationPalletExciseTobaccoStamp(
            reclamationId = reclamationId,
            palletId = palletId,
            positionId = positionId,
            tobaccoCis = tobaccoCis
        )
    }

}
