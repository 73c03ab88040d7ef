/*
 * Fetches the boxes of one receipt position from the repository, which excise-stamp scan counting
 * also reads.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionBox
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class GetPositionBoxesUseCase(
    private val incomingsRepository: IncomingsRepository
) {
    /**
     * Both identifiers are needed because the position is looked up within that receipt.
     */
    suspend operator fun invoke(receiptId: Long, positionId: String): List<IncomingsPalletPositionBox> =
        incomingsRepository.getReceiptExcisePositionBoxes(receiptId, positionId)
}
