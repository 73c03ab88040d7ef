/*
 * Reads and writes saved print settings: a flow of QuickPrintSettings per SettingsType that may
 * emit null, and a save of a nullable printer under an integer settings id.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.QuickPrintSettings
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.SettingsType

@Deprecated("")
interface PrintSettingsRepository {
    suspend fun subscribePrintSettings(type: SettingsType): Flow<QuickPrintSettings?>

    suspend fun savePrinterSettingsSuspend(settingsId: Int, printer: Printer?)
}
