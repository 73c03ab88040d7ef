/*
 * Exposes the repository's printer list as a parameterless suspending call, returning exactly what
 * loadPrinters yields with no filtering or mapping.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.printReports

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.printReports.Printer
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PrinterListRepository

@Deprecated("")
class GetPrinterListUseCase(
    private val repository: PrinterListRepository
) {

    suspend operator fun invoke(): List<Printer> = repository.loadPrinters()
}
