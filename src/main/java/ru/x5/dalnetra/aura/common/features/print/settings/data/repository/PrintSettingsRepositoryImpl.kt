/*
 * Connects the remote print settings API with the local settings, printer and layout tables. Reads
 * are exposed as flows mapped from DAO rows into domain models, so observers see the results of
 * later writes. fetchPrinters downloads printers and the layout list, stores them together, and
 * seeds a settings row only when none exists yet. updateSettings later overwrites that row's
 * params. Every settings read and write targets the single row keyed by PRINTER_SETTINGS_ID.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.common.database.dao.LayoutDao
import ru.x5.dalnetra.aura.common.database.dao.PrinterDao
import ru.x5.dalnetra.aura.common.database.dao.SettingsDao
import ru.x5.dalnetra.aura.common.database.entities.SettingsEntity
import ru.x5.dalnetra.aura.common.features.print.settings.data.api.PrintSettingsApi
import ru.x5.dalnetra.aura.common.features.print.settings.data.api.model.PrinterType
import ru.x5.dalnetra.aura.common.features.print.settings.data.api.response.PrinterResponse
import ru.x5.dalnetra.aura.common.features.print.settings.data.mapper.EntitiesToPrintSettingsParamsMapper
import ru.x5.dalnetra.aura.common.features.print.settings.data.mapper.ItemLayoutsMapper
import ru.x5.dalnetra.aura.common.features.print.settings.data.mapper.LayoutEntityMapper
import ru.x5.dalnetra.aura.common.features.print.settings.data.mapper.LayoutMapper
import ru.x5.dalnetra.aura.common.features.print.settings.data.mapper.PrintSettingsMapper
import ru.x5.dalnetra.aura.common.features.print.settings.data.mapper.PrintSettingsParamsMapper
import ru.x5.dalnetra.aura.common.features.print.settings.data.mapper.PrinterEntityMapper
import ru.x5.dalnetra.aura.common.features.print.settings.data.mapper.PrinterWithLayoutsEntityMapper
import ru.x5.dalnetra.aura.common.features.print.settings.data.mapper.PrinterWithLayoutsResponseMapper
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.ItemLayouts
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrintSettings
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterWithLayouts
import ru.x5.dalnetra.aura.common.features.print.settings.domain.repository.PrintSettingsRepository
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

class PrintSettingsRepositoryImpl(
    private val api: PrintSettingsApi,
    private val settingsDao: SettingsDao,
    private val printerDao: PrinterDao,
    private val layoutsDao: LayoutDao,
    private val userInfoStorage: UserInfoStorage,
) : PrintSettingsRepository {
    /**
     * filterNotNull makes this flow emit nothing until the settings row exists, for example before
     * the first fetchPrinters has seeded it.
     */
    override val settingsFlow: Flow<PrintSettings> = settingsDao.getFlowById(PRINTER_SETTINGS_ID)
        .filterNotNull()
        .map { PrintSettingsMapper(it) }

    override val printersFlow: Flow<List<Printer>> = printerDao.getFlow().map { list ->
        list.map { PrinterEntityMapper(it) }
    }

    override val printersWithLayoutsFlow: Flow<List<PrinterWithLayouts>> =
        printerDao.getWithLayoutsFlow().map { list ->
            list.map { PrinterWithLayoutsEntityMapper(it) }
        }

    /**
     * mapNotNull drops any layout row for which LayoutEntityMapper returns null, so the list can
     * be shorter than the table.
     */
    override val layoutsFlow: Flow<List<Layout>> = layoutsDao.getFlow().map { list ->
        list.mapNotNull { LayoutEntityMapper(it) }
    }

    override suspend fun getSettings(): PrintSettings? {
        // Returns null when the row is missing, and fetchPrinters relies on this to decide whether
        // to seed defaults.
        return settingsDao.getById(PRINTER_SETTINGS_ID)?.let { PrintSettingsMapper(it) }
    }

    override suspend fun updateSettings(settings: PrintSettings) {
        // The whole params value is replaced from the given settings, and the row is marked active
        // on every update.
        settingsDao.updateParams(
            id = PRINTER_SETTINGS_ID,
            isActive = true,
            params = PrintSettingsParamsMapper(settings)
        )
    }

    /**
     * Both network calls finish before any DAO write, so an exception from either one leaves the
     * stored printers and settings untouched.
     */
    override suspend fun fetchPrinters() {
        val printersResponse = fetchPrintersInternal()
        val layoutsResponse = api.fetchLayouts()
        // Every printer is paired with the same full layout list from the single fetchLayouts
        // response.
        val printersWithLayouts = printersResponse.map {
            it.let {
                PrinterWithLayoutsResponseMapper(
                    printer = it,
                    layouts = layoutsResponse.layouts,
                )
            }
        }
        // Printers are stored on every fetch, even when settings already exist and the method
        // returns early below.
        printerDao.updateWithLayouts(printersWithLayouts)
        val settings = getSettings()
        // An existing settings row is kept as it is, so a refetch never overwrites saved choices.
        // Defaults are built from the fetched entities only on the first run.
        if (settings != null) return
        settingsDao.insert(
            SettingsEntity(
                id = PRINTER_SETTINGS_ID,
                isActive = true,
                params = EntitiesToPrintSettingsParamsMapper(printersWithLayouts.map { it.entity })
            )
        )
    }

    /**
     * Maps the API result directly and does not touch layoutsDao, so layoutsFlow does not change.
     */
    override suspend fun fetchLayouts(): List<Layout> {
        return LayoutMapper(api.fetchLayouts())
    }

    override suspend fun fetchLayouts(itemIds: List<String>): List<ItemLayouts> {
        return api.fetchLayouts(itemIds).map { ItemLayoutsMapper(it) }
    }

    private suspend fun fetchPrintersInternal(): List<PrinterResponse> {
        // Users with the main print permission request system printers only
        return if (userInfoStorage.get()?.permissions?.contains(PERMISSION_CHIZHIK_MAIN_PRINT) == true) {
            api.fetchPrinters(PrinterType.SYSTEM, false)
        } else {
            api.fetchPrinters()
        }
    }
}

private const val PERMISSION_CHIZHIK_MAIN_PRINT = "CHIZHIK_MAIN_PRINT"
/**
 * The key of the only settings row this repository reads or writes.
 */
private const val PRINTER_SETTINGS_ID = "printer_settings"
