/*
 * Moves print settings, printers and layouts between a remote API and local DAOs. Reads are
 * exposed as Flows that map DAO entities to domain models, plus one one-shot settings read.
 * fetchPrinters refreshes printers with their layouts from the API and, only when no settings row
 * exists yet, seeds one derived from the fetched printers. Both fetchLayouts overloads call the
 * API without storing anything. Settings are always addressed by the same literal id
 * "printer_v2_settings".
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.common.database.dao.LayoutV2Dao
import ru.x5.dalnetra.aura.common.database.dao.PrinterV2Dao
import ru.x5.dalnetra.aura.common.database.dao.SettingsDao
import ru.x5.dalnetra.aura.common.database.entities.SettingsEntity
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.PrintSettingsApi
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.mapper.toLayout
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.mapper.toLayouts
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.mapper.toItemLayouts
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.mapper.toPrinter
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.mapper.toPrinterWithLayouts
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.mapper.toPrintSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.mapper.toPrintSettingsParams
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.ItemLayouts
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterWithLayouts
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.repository.PrintSettingsRepository

class PrintSettingsRepositoryImpl(
    private val api: PrintSettingsApi,
    private val settingsDao: SettingsDao,
    private val printerV2Dao: PrinterV2Dao,
    private val layoutsV2Dao: LayoutV2Dao
) : PrintSettingsRepository {

    /**
     * filterNotNull means collectors receive nothing until a settings row exists, for example
     * until fetchPrinters seeds it on a first run.
     */
    override val settingsFlow: Flow<PrintSettings> =
        settingsDao
            .getFlowById("printer_v2_settings")
            .filterNotNull()
            .map { it.toPrintSettings() }

    override val printersFlow: Flow<List<Printer>> =
        printerV2Dao
            .getFlow()
            .map { printers -> printers.map { it.toPrinter() } }

    override val printersWithLayoutsFlow: Flow<List<PrinterWithLayouts>> =
        printerV2Dao
            .getWithLayoutsFlow()
            .map { printers -> printers.map { it.toPrinterWithLayouts() } }

    override val layoutsFlow: Flow<List<Layout>> =
        layoutsV2Dao
            .getFlow()
            .map { layouts -> layouts.map { it.toLayout() } }

    /**
     * Returns null when no row with the settings id exists, and fetchPrinters relies on that to
     * decide whether to seed defaults.
     */
    override suspend fun getSettings(): PrintSettings? =
        settingsDao
            .getById("printer_v2_settings")
            ?.toPrintSettings()

    /**
     * Replaces only the params of the row under the settings id, passing the same true flag that
     * fetchPrinters uses when it inserts the row.
     */
    override suspend fun updateSettings(settings: PrintSettings) {
        settingsDao.updateParams(
            "printer_v2_settings",
            true,
            settings.toPrintSettingsParams()
        )
    }

    /**
     * Both API calls finish before any write, so if either throws, the printer tables and settings
     * are left untouched.
     */
    override suspend fun fetchPrinters() {
        val printersResponse = api.fetchPrinters()
        val layoutsResponse = api.fetchLayouts()
        // Every printer is paired against the single full layout list from the second call, not a
        // per-printer request.
        val printers = printersResponse.map { printer ->
            printer.toPrinterWithLayouts(layoutsResponse.layouts)
        }
        printerV2Dao.updateWithLayouts(printers)

        // Stored settings are kept as they are, so defaults are written only when no settings row
        // exists yet.
        if (getSettings() != null) {
            return
        }

        // Default params are built from the entity of each fetched printer, so an empty printer
        // list gives the mapper an empty list.
        val params = printers
            .map { printers -> printers.entity }
            .toPrintSettingsParams()
        val settings = SettingsEntity(
            "printer_v2_settings",
            true,
            params
        )
        settingsDao.insert(settings)
    }

    /**
     * Calls the API on every invocation, and the result is not written to layoutsV2Dao.
     */
    override suspend fun fetchLayouts(): List<Layout> =
        api.fetchLayouts().toLayouts()

    /**
     * Returns one ItemLayouts per element of the API response for the given item ids.
     */
    override suspend fun fetchLayouts(itemIds: List<String>): List<ItemLayouts> =
        api.fetchLayouts(itemIds).map { it.toItemLayouts() }
}

private const val PRINTER_SETTINGS_ID = "printer_v2_settings"
