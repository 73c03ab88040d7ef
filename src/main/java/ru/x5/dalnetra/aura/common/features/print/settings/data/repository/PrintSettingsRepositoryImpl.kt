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
    override fun getSettingsFlow(): Flow<PrintSettings> {
        // Emits nothing until the "printer_settings" row exists; fetchPrinters inserts it when it
        // is absent.
        return settingsDao.getFlowById("printer_settings")
            .filterNotNull()
            .map(PrintSettingsMapper)
    }

    override fun getPrintersFlow(): Flow<List<Printer>> {
        return printerDao.getFlow().map { list ->
            list.map(PrinterEntityMapper)
        }
    }

    override fun getPrintersWithLayoutsFlow(): Flow<List<PrinterWithLayouts>> {
        return printerDao.getWithLayoutsFlow().map { list ->
            list.map(PrinterWithLayoutsEntityMapper)
        }
    }

    override fun getLayoutsFlow(): Flow<List<Layout>> {
        // Layout entities that the mapper turns into null are dropped instead of failing the whole
        // list.
        return layoutsDao.getFlow().map { list ->
            list.mapNotNull(LayoutEntityMapper)
        }
    }

    override suspend fun getSettings(): PrintSettings? {
        return settingsDao.getById("printer_settings")?.let(PrintSettingsMapper)
    }

    override suspend fun updateSettings(settings: PrintSettings) {
        // Every save marks the settings row as available again, whatever its earlier state.
        settingsDao.updateParams(
            id = "printer_settings",
            isAvailable = true,
            params = settings.let(PrintSettingsParamsMapper)
        )
    }

    override suspend fun fetchPrinters() {
        // Both requests finish before anything is written, so a failure in either leaves the
        // stored printers and settings untouched.
        val printersResponse = fetchPrintersInternal()
        val layoutsResponse = api.fetchLayouts()
        val printersWithLayouts = printersResponse.map {
            it.let {
                PrinterWithLayoutsResponseMapper(
                    data = it,
                    layouts = layoutsResponse.layouts,
                )
            }
        }
        // Printers are stored before the settings check, so the printer list is refreshed even
        // when seeding is skipped.
        printerDao.updateWithLayouts(printersWithLayouts)
        val settings = getSettings()
        // Settings are seeded only when no row exists yet, so settings the user already saved
        // survive every refresh. The defaults come from the printers just stored.
        if (settings != null) return
        settingsDao.insert(
            SettingsEntity(
                id = "printer_settings",
                isAvailable = true,
                params = printersWithLayouts.map { it.entity }.let(EntitiesToPrintSettingsParamsMapper)
            )
        )
    }

    override suspend fun fetchLayouts(): List<Layout> {
        return api.fetchLayouts().let(LayoutMapper)
    }

    override suspend fun fetchLayouts(itemIds: List<String>): List<ItemLayouts> {
        return api.fetchLayouts(itemIds).map(ItemLayoutsMapper)
    }

    private suspend fun fetchPrintersInternal(): List<PrinterResponse> {
        // Users with the main print permission request system printers only
        return if (userInfoStorage.get()?.permissions?.contains("CHIZHIK_MAIN_PRINT") == true) {
            api.fetchPrinters(PrinterType.SYSTEM, false)
        } else {
            // A missing user record or permission list also lands here and uses the API's default
            // printer query.
            api.fetchPrinters()
        }
    }
}
