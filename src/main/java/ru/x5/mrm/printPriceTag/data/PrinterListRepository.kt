/*
 * Fetches the printer list from the GK API on the IO dispatcher, choosing the endpoint from the
 * price-tag retail config. It also exposes the local printer table as a flow and replaces that
 * table as a whole.
 */
package ru.x5.mrm.printPriceTag.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.PrintPriceTagConfig
import ru.x5.mrm.database.dao.PrinterDao
import ru.x5.mrm.database.entities.PrinterEntity
import ru.x5.mrm.database.entities.wrapper.PrinterWithLayouts
import ru.x5.mrm.gk.GkKtorApi
import ru.x5.mrm.gk.model.printer.PrinterResponse

class PrinterListRepository(
    private val gkKtorApi: GkKtorApi,
    private val printerDao: PrinterDao,
    private val retailConfigProvider: RetailConfigProvider,
) {

    suspend fun loadPrintersSuspend(): List<PrinterResponse> = withContext(Dispatchers.IO) {
        // The flag is read on every call, so a config change applies from the next load. True
        // requests all printers; false uses the other endpoint.
        val isAllPrinters = retailConfigProvider.getConfig(PrintPriceTagConfig::class).isAllPrinters
        if(isAllPrinters) {
            gkKtorApi.getPrinters()
        }
        else {
            gkKtorApi.getSystemPrintersNotThermo()
        }
    }

    fun subscribeOnPrinters(): Flow<List<PrinterWithLayouts>> = printerDao.subscribeOnPrinters()

    /**
     * The delete runs before the insert, so an insert that fails leaves the table without its old
     * rows.
     */
    suspend fun updatePrintersSuspend(entities: List<PrinterEntity>) {
        printerDao.nukeTableSuspend()
        printerDao.insertAllSuspend(entities)
    }
}
