/*
 * Loads the printer list from the repository and maps each response into a domain Printer, in the
 * order received.
 */
package ru.x5.mrm.acceptance.domain.printReports

import ru.x5.mrm.acceptance.data.printReports.repository.PrinterListRepository
import ru.x5.mrm.acceptance.domain.printReports.mapper.PrintersMapper
import ru.x5.mrm.acceptance.domain.printReports.model.Printer

class GetPrinterListUseCase(
    private val printerListRepository: PrinterListRepository
) {
    suspend operator fun invoke(): List<Printer> {
        // Mapping is one to one, so the result holds exactly as many printers as the repository
        // returned.
        return printerListRepository
            .loadPrinters()
            .map(PrintersMapper::invoke)
    }
}
