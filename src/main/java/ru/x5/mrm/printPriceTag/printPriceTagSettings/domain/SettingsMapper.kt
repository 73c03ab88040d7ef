/*
 * Turns the stored settings row into Settings by decoding its params JSON, and falls back to
 * defaults when there is nothing to decode.
 */
package ru.x5.mrm.printPriceTag.printPriceTagSettings.domain

import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import ru.x5.mrm.database.entities.SettingsEntity
import ru.x5.mrm.printPriceTag.domain.model.Settings

object SettingsMapper :
    (SettingsEntity?) -> Settings {
    override fun invoke(entity: SettingsEntity?): Settings {
        // The Json instance is taken from the Koin root scope
        val settings = entity?.params?.let {
            GlobalContext.get().get<Json>().decodeFromString<Settings?>(it)
        }

        // A null entity, null params or a JSON null all give Settings(false, empty list);
        // malformed JSON throws instead.
        return settings ?: Settings(false, mutableListOf())
    }
}
