/*
 * Fetches printers, price-tag layouts and optional per-item layouts from the GK API. It replaces
 * the local printer and layout tables with them in one transaction and writes default printer
 * settings when none are stored. Callers observe one stream that combines the stored printers,
 * stored layouts, printer settings and the layout picked through updateLayout, mapped into
 * PrintData. The per-item layouts live in a property, not the database, so they are read whenever
 * a combined value is mapped rather than being observed themselves.
 */
package ru.x5.mrm.printPriceTag.printData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.PrintPriceTagConfig
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.database.dao.LayoutDao
import ru.x5.mrm.database.dao.PrinterDao
import ru.x5.mrm.database.dao.SettingsDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.LayoutEntity
import ru.x5.mrm.database.entities.SettingsEntity
import ru.x5.mrm.database.entities.wrapper.PrinterWithLayouts
import ru.x5.mrm.gk.GkKtorApi
import ru.x5.mrm.gk.model.layout.PriceLayoutResponse
import ru.x5.mrm.gk.model.printer.PrinterResponse
import ru.x5.mrm.print.pricetag.domain.model.PriceTagLayout
import ru.x5.mrm.printPriceTag.data.PrinterWithLayoutsResponseMapper
import ru.x5.mrm.printPriceTag.data.SettingsMapper
import ru.x5.mrm.printPriceTag.domain.model.Settings
import ru.x5.mrm.printPriceTag.printData.model.PrintData

class PrintPriceTagsDataManagerImpl (
    private val gkKtorApi: GkKtorApi,
    private val dbTransaction: DbTransaction,
    private val printerDao: PrinterDao,
    private val layoutDao: LayoutDao,
    private val settingsDao: SettingsDao,
    private val retailConfigProvider: RetailConfigProvider
) : PrintPriceTagsDataManager {

    /**
     * Starts at null, so subscribers see no selected layout until updateLayout is called; as a
     * StateFlow it does not re-emit a layout equal to the current one.
     */
    private val changeLayoutFlow = MutableStateFlow<PriceTagLayout?>(null)
    /**
     * Written by loadPrintData and read by the mapper in subscribeOnPrintData; null when no item
     * ids were passed.
     */
    var currentItemLayouts: List<PriceLayoutResponse>? = null

    override suspend fun loadPrintData(withLayouts: Boolean, items: List<String>?) {
        withContext(Dispatchers.IO) {
            // The three requests run one after another, and a failure in any of them throws before
            // the transaction, so the stored tables stay as they were.
            val printers = loadPrinters()
            val layouts = loadLayouts()
            currentItemLayouts = loadItemLayouts(items)
            val printersWithLayouts = PrinterWithLayoutsResponseMapper
                .invoke(Pair(printers, layouts.layouts))
            // Clearing and reinserting inside one transaction replaces both tables together
            // instead of step by step.
            dbTransaction.withTransaction {
                printerDao.nukeTableSuspend()
                layoutDao.nukeTableSuspend()
                printerDao.insertAllSuspend(printersWithLayouts.first)
                layoutDao.insertAllSuspend(printersWithLayouts.second)
                // Settings that already exist are left unchanged; defaults built from the freshly
                // mapped printers are written only when no printer settings row is found.
                val settingEntity = settingsDao.getSettingById(SettingsType.PRINTER_SETTINGS.id)
                // Store default printer settings when none are saved yet
                if (settingEntity == null) {
                    val settings = SettingsMapper.invoke(printersWithLayouts.first)
                    val settingsEntity = SettingsEntity(
                        id = SettingsType.PRINTER_SETTINGS.id,
                        isActive = true,
                        params = GlobalContext.get().get<Json>()
                            .encodeToString(Settings.serializer(), settings)
                    )
                    settingsDao.insertOrUpdateSettingsSuspend(
                        settings = listOf(settingsEntity)
                    )
                }
            }
        }
    }

    override fun subscribeOnPrintData(): Flow<PrintData> {
        return combine(
            printerDao.subscribeOnPrintersWithLayouts(),
            layoutDao.subscribeOnLayoutListFlow(),
            settingsDao.subscribeOnSettingById(SettingsType.PRINTER_SETTINGS.id),
            changeLayoutFlow
        ) { printerEntities, layoutEntities, settingsEntity, layout ->
            PrintPriceTagsDataWrapper(printerEntities, layoutEntities, settingsEntity, layout)
        }
            .distinctUntilChanged()
            .map { wrapper ->
                PrintPriceTagsDataMapper.invoke(
                    printerEntities = wrapper.printerEntities,
                    layoutEntities = wrapper.layoutEntities,
                    settingsEntity = wrapper.settingsEntity,
                    itemLayoutResponses = currentItemLayouts,
                    selectedLayout = wrapper.layout
                )
            }
    }

    override suspend fun updateLayout(layout: PriceTagLayout) {
        changeLayoutFlow.emit(layout)
    }

    private data class PrintPriceTagsDataWrapper(
        val printerEntities: List<PrinterWithLayouts>,
        val layoutEntities: List<LayoutEntity>,
        val settingsEntity: SettingsEntity?,
        val layout: PriceTagLayout?
    )

    private suspend fun loadPrinters(): List<PrinterResponse> = withContext(Dispatchers.IO) {
        /**
         * Compared with true, so a null or false flag both select the non-thermo system printers.
         */
        if ((retailConfigProvider.getConfig(PrintPriceTagConfig::class)).isAllPrinters == true) {
            gkKtorApi.getPrinters()
        } else {
            gkKtorApi.getSystemPrintersNotThermo()
        }
    }

    private suspend fun loadLayouts() = gkKtorApi.getPriceTagLayouts()

    /**
     * Both a null and an empty list skip the network call and yield null.
     */
    private suspend fun loadItemLayouts(items: List<String>?): List<PriceLayoutResponse>? = if (!items.isNullOrEmpty()) {
        gkKtorApi.loadPriceTagItemsLayouts(itemIds = items)
    } else {
        null
    }
}
