/*
 * Gets the list of documents that can be printed for a receipt, so a caller can pick types for
 * printing.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class GetPrintDocsUseCase(
    private val repository: IncomingsRepository
) {

    /**
     * The document types chosen from this list are then handed to the print use case.
     */
    suspend operator fun invoke(receiptId: Long): List<ReceiptPrintDoc> =
        repository.getPrintDocs(receiptId)
}
