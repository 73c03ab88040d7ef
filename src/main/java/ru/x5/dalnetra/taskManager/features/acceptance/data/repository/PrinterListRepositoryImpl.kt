/*
 * Fetches printers from the acceptance API on the IO dispatcher and converts each returned item to
 * a domain Printer with PrintersMapper, keeping the API's order.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.AcceptanceApi
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.PrintersMapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.printReports.Printer
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PrinterListRepository

internal class PrinterListRepositoryImpl(
    private val api: AcceptanceApi,
) : PrinterListRepository {
    override suspend fun loadPrinters(): List<Printer> {
        // An empty API response yields an empty list, and API exceptions reach the caller
        // unchanged.
        return withContext(Dispatchers.IO) {
            // Arguments are fixed: type is always SYSTEM and thermo always false.
            api.getSystemPrintersNotThermo(
                type = "SYSTEM",
                thermo = false,
            ).map { PrintersMapper(it) }
        }
    }
}
