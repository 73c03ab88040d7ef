/*
 * Turns stored print settings from the repository into domain models, calling the quick-print
 * mapper for a given settings type and the printer mapper for the fixed printer type.
 */
package ru.x5.mrm.printPriceTag.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.printPriceTag.data.PrintSettingsRepository
import ru.x5.mrm.printPriceTag.domain.mapper.PrinterSettingsMapper
import ru.x5.mrm.printPriceTag.domain.mapper.QuickPrintSettingsMapper
import ru.x5.mrm.printPriceTag.domain.model.PrinterSettings
import ru.x5.mrm.printPriceTag.domain.model.QuickPrintSettings

class PrinterSettingsInteractor(
    private val printSettingsRepository: PrintSettingsRepository
) {

    /**
     * Each value the repository emits is mapped again, so collectors see every settings change as
     * a new QuickPrintSettings.
     */
    fun subscribePrintSettings(type: SettingsType): Flow<QuickPrintSettings> =
        printSettingsRepository.subscribeSettings(type)
            .map { localPrintSettings -> QuickPrintSettingsMapper(localPrintSettings) }

    /**
     * Returns null without calling the mapper when the repository has no settings for this type.
     */
    suspend fun getPrintSettings(type: SettingsType): QuickPrintSettings? =
        printSettingsRepository.getSettings(type)?.let { QuickPrintSettingsMapper(it) }

    /**
     * Reads the same stream as subscribePrintSettings but with the type fixed to PRINTER_SETTINGS.
     */
    fun subscribePrinterSettings(): Flow<List<PrinterSettings>> =
        printSettingsRepository.subscribeSettings(SettingsType.PRINTER_SETTINGS)
            .map { localPrinters -> PrinterSettingsMapper(localPrinters) }
}
