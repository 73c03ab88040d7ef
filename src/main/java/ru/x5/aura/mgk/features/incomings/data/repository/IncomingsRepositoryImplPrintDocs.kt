package ru.x5.aura.mgk.features.incomings.data.repository

import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptPrintRequest
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer

/**
 * Печать документов.
 * @param docTypes - список документов, которые нужно распечатать
 * @param printer - принтер
 * @param numberOfCopies - количество копий
 * @param receiptId - id входящей поставки
 * */
internal suspend fun IncomingsRepositoryImpl.printDocs(
    docTypes: List<ReceiptPrintDoc.PrintDocType>,
    printer: Printer,
    numberOfCopies: Int,
    receiptId: Long,
) {
    // Each doc type is sent by its name. A printer without a name is sent as an empty string
    // rather than null. The copy count is passed through unchecked.
    api.printDocs(
        receiptId = receiptId, request = ReceiptPrintRequest(
            documentTypes = docTypes.map { it.name },
            printParameters = ReceiptPrintRequest.PrinterParameters(
                printerName = printer.name.orEmpty(), numberOfCopies = numberOfCopies
            )
        )
    )
}
