/*
 * Declares one suspend call that returns the list of available printers.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.printReports.Printer

@Deprecated("")
interface PrinterListRepository {
    suspend fun loadPrinters(): List<Printer>
}
