/*
 * Sends the chosen document types of a receipt to a printer, with a copy count, through the
 * repository.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer

class PrintDocsUseCase(
    private val repository: IncomingsRepository
) {

    /**
     * All four values are passed unchanged: no check here stops an empty type list or a zero copy
     * count.
     */
    suspend operator fun invoke(receiptId: Long, types: List<ReceiptPrintDoc.PrintDocType>, printer: Printer, copyCount: Int) =
        repository.printDocs(receiptId, types, printer, copyCount)
}
