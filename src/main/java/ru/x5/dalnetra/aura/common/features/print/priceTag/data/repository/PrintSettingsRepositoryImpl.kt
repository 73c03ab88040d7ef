/*
 * Reads and writes quick-print settings through SettingsDao, keyed by a numeric settings id turned
 * into a string. Reading maps each emission of the DAO's flow through QuickPrintSettingsMapper, so
 * a missing or undecodable row arrives as empty settings rather than as an error. Writing encodes
 * the settings as JSON and inserts a single active row on the IO dispatcher.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

import ru.x5.dalnetra.aura.common.database.dao.SettingsDao
import ru.x5.dalnetra.aura.common.database.entities.SettingsEntity
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.mapper.QuickPrintSettingsMapper
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.QuickPrintSettings
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.repository.PrintSettingsRepository
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.SettingsType

class PrintSettingsRepositoryImpl(
    private val settingsDao: SettingsDao
) : PrintSettingsRepository {
    /**
     * The key is type.id as a string, the same form savePrinterSettingsSuspend writes, so a save
     * under that numeric id targets the row read here.
     */
    override suspend fun subscribePrintSettings(type: SettingsType): Flow<QuickPrintSettings?> =
        settingsDao.getFlowById(type.id.toString()).map { QuickPrintSettingsMapper(it) }

    override suspend fun savePrinterSettingsSuspend(settingsId: Int, printer: Printer?) {
        withContext(Dispatchers.IO) {
            // Only the printer is stored: the layout is always null in the saved params.
            val settings = QuickPrintSettings(
                printer = printer,
                layout = null
            )

            // The encoded params are what QuickPrintSettingsMapper decodes when the row is read
            // back.
            settingsDao.insert(
                listOf(
                    SettingsEntity(
                        id = settingsId.toString(),
                        isActive = true,
                        params = Json.encodeToString(QuickPrintSettings.serializer(), settings)
                    )
                )
            )
        }
    }
}
