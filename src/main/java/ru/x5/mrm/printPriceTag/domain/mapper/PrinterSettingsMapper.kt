/*
 * Reads printer settings stored as JSON in a settings entity and turns each stored printer into a
 * PrinterSettings model. The JSON is decoded with the Json instance from the global Koin context,
 * so Koin must be started before invoke is called.
 */
package ru.x5.mrm.printPriceTag.domain.mapper

import java.util.ArrayList

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

import org.koin.core.context.GlobalContext

import ru.x5.mrm.database.entities.SettingsEntity
import ru.x5.mrm.printPriceTag.domain.model.PrinterSettings
import ru.x5.mrm.printPriceTag.domain.model.Settings

internal object PrinterSettingsMapper : (@JvmSuppressWildcards SettingsEntity?) -> List<@JvmSuppressWildcards PrinterSettings> {

    override fun invoke(entity: SettingsEntity?): List<PrinterSettings> {
        // Settings are stored as JSON; the Json instance comes from the root Koin scope
        val settingsModel = entity?.params?.let {
            // The nullable serializer lets a stored JSON null decode to null, which, like a null
            // entity or null params, falls back to an empty Settings.
            GlobalContext.get().get<Json>().decodeFromString(Settings.serializer().nullable, it)
        } ?: Settings(false, ArrayList())
        val printerSettings = settingsModel.printers
        return if (printerSettings.isNotEmpty()) {
            printerSettings.map {
                PrinterSettings(
                    type = it.type,
                    name = it.name,
                    isActive = it.isActive,
                    isDefaultPrinter = it.isDefaultPrinter,
                    isThermo = it.isThermo,
                    isAggregated = it.isAggregated
                )
            }
        } else {
            emptyList()
        }
    }
}
