/*
 * Fetches the printer list through a single GkKtorApi call, run on the IO dispatcher, and returns
 * the responses without filtering or mapping.
 */
package ru.x5.mrm.acceptance.data.printReports.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.gk.GkKtorApi
import ru.x5.mrm.gk.model.printer.PrinterResponse

/**
 * Репозиторий для получения данных по списку принтеров.
 */
class PrinterListRepository(
    private val gkKtorApi: GkKtorApi,
) {

    /**
     * Failures of the API call are not caught here.
     */
    suspend fun loadPrinters(): List<PrinterResponse> =
        withContext(Dispatchers.IO) {
            gkKtorApi.getSystemPrintersNotThermo()
        }
}
