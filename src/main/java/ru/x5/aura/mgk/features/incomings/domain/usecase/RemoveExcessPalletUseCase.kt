/*
 * Removes an excess pallet from a receipt through the repository, with the pallet given as a
 * String id.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class RemoveExcessPalletUseCase(private val incomingsRepository: IncomingsRepository) {
    suspend operator fun invoke(receiptId: Long, palletId: String) =
        incomingsRepository.removeExcessPallet(receiptId, palletId)
}
