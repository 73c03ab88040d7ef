/*
 * Declares the data contract for print settings: four observable streams, plus suspend calls that
 * write settings, load printers and layouts, and read the current settings once. Each use case in
 * this package forwards to a member here.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.ItemLayouts
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrintSettings
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterWithLayouts

@Deprecated("")
interface PrintSettingsRepository {
    val settingsFlow: Flow<PrintSettings>
    val printersFlow: Flow<List<Printer>>
    val layoutsFlow: Flow<List<Layout>>
    val printersWithLayoutsFlow: Flow<List<PrinterWithLayouts>>

    suspend fun updateSettings(settings: PrintSettings)
    /**
     * Returns nothing, so its results reach callers only through the flows and getSettings.
     */
    suspend fun fetchPrinters()
    suspend fun fetchLayouts(): List<Layout>
    suspend fun fetchLayouts(itemIds: List<String>): List<ItemLayouts>
    /**
     * Null until the settings row has been seeded by fetchPrinters.
     */
    suspend fun getSettings(): PrintSettings?
}
