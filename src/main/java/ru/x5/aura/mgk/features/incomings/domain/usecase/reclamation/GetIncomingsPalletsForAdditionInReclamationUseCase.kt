/*
 * Passes a receipt id and an optional barcode straight to the incomings repository to fetch
 * receipt positions that may be added to a reclamation; a null barcode is forwarded as is, with no
 * filtering here.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class GetIncomingsPalletsForAdditionInReclamationUseCase(
    private val incomingsRepository: IncomingsRepository,
) {

    suspend operator fun invoke(
        receiptId: Long,
        barcode: String? = null,
    ): List<ReceiptPosition> {
        return incomingsRepository.getIncomingsPalletsForAdditionInReclamation(
            receiptId = receiptId,
            barcode = barcode,
        )
    }
}
