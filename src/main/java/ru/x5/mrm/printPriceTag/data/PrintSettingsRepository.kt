/*
 * Reads, watches and writes settings rows through SettingsDao, keyed by a SettingsType id or a raw
 * settings id. A printer choice is stored as JSON-encoded QuickPrintSettings, encoded with the
 * Json instance held by the global Koin container.
 */
package ru.x5.mrm.printPriceTag.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.database.dao.SettingsDao
import ru.x5.mrm.database.entities.SettingsEntity
import ru.x5.mrm.printPriceTag.domain.model.QuickPrintSettings
import ru.x5.mrm.printPriceTag.settings.ui.model.Printer

class PrintSettingsRepository(private val settingsDao: SettingsDao) {

    fun subscribeSettings(type: SettingsType): Flow<SettingsEntity> {
        // Null emissions are dropped, so collectors get only existing entities;
        // subscribePrintSettingsFlow keeps them.
        return settingsDao.subscribeOnSettingById(type.id).filterNotNull()
    }

    suspend fun getSettings(type: SettingsType): SettingsEntity? {
        return settingsDao.getSettingById(type.id)
    }

    suspend fun savePrinterSettingsSuspend(settingsId: Int, printer: Printer?) {
        withContext(Dispatchers.IO) {
            // The second field is written as null, so the stored JSON carries only the printer.
            val quickPrintSettings = QuickPrintSettings(printer, null)
            // Json instance comes from the root Koin scope
            val jsonDefault: Json = GlobalContext.get().get()
            val json = jsonDefault.encodeToString(
                QuickPrintSettings.serializer(),
                quickPrintSettings
            )
            val settingsEntity = SettingsEntity(
                settingsId,
                true,
                json
            )
            // A one-element list inserts or updates the row with settingsId in a single DAO call.
            settingsDao.insertOrUpdateSettingsSuspend(listOf(settingsEntity))
        }
    }

    fun subscribePrintSettingsFlow(type: SettingsType): Flow<SettingsEntity?> {
        return settingsDao.subscribeOnSettingById(type.id)
    }
}
