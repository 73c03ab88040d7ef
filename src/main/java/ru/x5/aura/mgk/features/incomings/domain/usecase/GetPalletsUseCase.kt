/*
 * Lists a receipt's positions by passing its id and an optional barcode to the repository
 * unchanged.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class GetPalletsUseCase(private val incomingsRepository: IncomingsRepository) {
    /**
     * A null barcode is passed through as is, with no checks or mapping here.
     */
    suspend operator fun invoke(receiptId: Long, barcode: String?): List<ReceiptPosition> =
        incomingsRepository.getIncomingsPositions(receiptId, barcode)
}
