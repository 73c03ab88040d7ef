/*
 * Reads and writes the printer-settings row through SettingsDao and exposes the stored printers
 * with their layouts through PrinterDao, either as flows or as one-shot suspend calls.
 */
package ru.x5.mrm.printPriceTag.printPriceTagSettings.data

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.database.dao.PrinterDao
import ru.x5.mrm.database.dao.SettingsDao
import ru.x5.mrm.database.entities.SettingsEntity
import ru.x5.mrm.database.entities.wrapper.PrinterWithLayouts

class PrintPriceTagSettingsRepository(
    private val settingsDao: SettingsDao,
    private val printerDao: PrinterDao,
) {
    /**
     * Uses the same PRINTER_SETTINGS id as getSettings and updateSettings, so all three work on
     * one settings row.
     */
    fun subscribeSettingsFlow(): Flow<SettingsEntity?> {
        return settingsDao.subscribeOnSettingById(
            SettingsType.PRINTER_SETTINGS.id
        )
    }

    fun subscribePrinterWithLayoutsFlow(): Flow<List<PrinterWithLayouts>> {
        return printerDao.subscribeOnPrintersWithLayouts()
    }

    suspend fun getSettings() = settingsDao.getSettingById(SettingsType.PRINTER_SETTINGS.id)

    /**
     * The params string is passed to the DAO exactly as given.
     */
    suspend fun updateSettings(params: String) {
        settingsDao.updateParams(SettingsType.PRINTER_SETTINGS.id, true, params)
    }
}
