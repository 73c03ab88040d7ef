/*
 * Saves a receipt's positions by passing the receipt id and the position list straight to the
 * repository's position-saving call, without checks here.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class SavePalletsUseCase(private val incomingsRepository: IncomingsRepository) {
    suspend operator fun invoke(receiptId: Long, positions: List<ReceiptPosition>) {
        incomingsRepository.saveIncomingsPositions(receiptId, positions)
    }
}
