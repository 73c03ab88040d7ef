/*
 * Streams the stored printer settings as domain models, taking the repository subscription for the
 * printer settings type and passing each of its emissions through PrinterSettingsMapper.
 */
package ru.x5.mrm.rollcages.layout.domain.print

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.printPriceTag.data.PrintSettingsRepository
import ru.x5.mrm.printPriceTag.domain.mapper.PrinterSettingsMapper
import ru.x5.mrm.printPriceTag.domain.model.PrinterSettings

class PrintSettingsInteractor(
    private val printSettingsRepository: PrintSettingsRepository
) {
    /**
     * Each call returns a new mapped flow, and the mapper runs once for every upstream emission.
     */
    fun getPrintSettingsFlow(): Flow<List<PrinterSettings>> =
        printSettingsRepository.subscribePrintSettingsFlow(SettingsType.PRINTER_SETTINGS)
            .map(PrinterSettingsMapper)
}
