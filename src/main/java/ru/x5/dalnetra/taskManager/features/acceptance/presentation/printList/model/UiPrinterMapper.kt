/*
 * Maps a domain Printer to the UiPrinter model that PrinterListScreenData lists.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.model

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.printReports.Printer

object UiPrinterMapper{
    /**
     * Called as UiPrinterMapper(printer), it copies name, type and default flag unchanged.
     */
    operator fun invoke(domain: Printer): UiPrinter =
        UiPrinter(domain.name, domain.type, domain.isDefault)
}
