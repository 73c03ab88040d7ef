/*
 * Returns the pallet control numbers from the reclamation repository, taking no arguments and
 * leaving the list unchanged.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.PalletControlNumber
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class GetPalletControlNumbersUseCase(
    private val reclamationRepository: ReclamationRepository
) {

    suspend operator fun invoke(): List<PalletControlNumber> =
        reclamationRepository.getPalletControlNumbers()

}
