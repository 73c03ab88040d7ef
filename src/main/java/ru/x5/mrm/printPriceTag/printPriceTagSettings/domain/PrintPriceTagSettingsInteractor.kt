/*
 * Connects stored price-tag print settings to print-data loading: it triggers a first print-data
 * load when no settings exist, streams settings paired with printers, and saves edited settings as
 * JSON text. Both repository streams pass through SettingsMapper and PriceTagPrinterMapper before
 * pairing.
 */
package ru.x5.mrm.printPriceTag.printPriceTagSettings.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import ru.x5.mrm.print.pricetag.domain.model.PriceTagPrinter
import ru.x5.mrm.printPriceTag.domain.model.Settings
import ru.x5.mrm.printPriceTag.printData.PrintPriceTagsDataManager
import ru.x5.mrm.printPriceTag.printPriceTagSettings.data.PrintPriceTagSettingsRepository

class PrintPriceTagSettingsInteractor(
    private val repository: PrintPriceTagSettingsRepository,
    private val printPriceTagsDataManager: PrintPriceTagsDataManager
) {
    suspend fun loadPrintData() {
        // The repository read and any resulting load run on the IO dispatcher, so callers may
        // suspend here from the main thread.
        withContext(Dispatchers.IO) {
            val settings = repository.getSettings()
            // No stored settings yet: force a fresh load of the print data
            if (settings == null) {
                printPriceTagsDataManager.loadPrintData(true, null)
            }
        }
    }

    fun subscribeSettingsFlow(): Flow<Pair<Settings, List<PriceTagPrinter>>> {
        // combine emits nothing until both streams have emitted once, then re-pairs the latest
        // values whenever either emits.
        return repository.subscribeSettingsFlow().map(SettingsMapper).combine(
            repository.subscribePrinterWithLayoutsFlow().map(PriceTagPrinterMapper)
        ) { settings: Settings, printers: List<PriceTagPrinter> ->
            settings to printers
        }
    }

    suspend fun updateSettings(currentSettings: Settings) {
        // The Json instance is fetched from Koin's global container on each call rather than
        // injected through the constructor.
        val json: Json = GlobalContext.get().get()
        repository.updateSettings(json.encodeToString<Settings>(currentSettings))
    }
}
