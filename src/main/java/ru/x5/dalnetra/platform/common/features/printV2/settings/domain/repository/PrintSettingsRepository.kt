/*
 * Defines the contract the print settings use cases call: flows of settings, printers, printers
 * with layouts and layouts to observe, plus suspend calls that read or replace settings and fetch
 * layouts and printers.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.ItemLayouts
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterWithLayouts

interface PrintSettingsRepository {

    val settingsFlow: Flow<PrintSettings>

    val printersFlow: Flow<List<Printer>>

    val printersWithLayoutsFlow: Flow<List<PrinterWithLayouts>>

    val layoutsFlow: Flow<List<Layout>>

    /**
     * Null before the first fetchPrinters has stored settings.
     */
    suspend fun getSettings(): PrintSettings?

    suspend fun updateSettings(settings: PrintSettings)

    suspend fun fetchLayouts(): List<Layout>

    suspend fun fetchLayouts(itemIds: List<String>): List<ItemLayouts>

    /**
     * Returns nothing, so fetched printers reach callers only through the printer flows. Per the
     * note on getSettings, this call is also what first stores settings.
     */
    suspend fun fetchPrinters()

}
