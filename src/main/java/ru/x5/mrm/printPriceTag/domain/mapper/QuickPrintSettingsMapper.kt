/*
 * Turns a stored settings row into QuickPrintSettings by decoding its params JSON with the Json
 * instance registered in Koin. A missing row, or params that decode to null, gives
 * QuickPrintSettings(null, null).
 */
package ru.x5.mrm.printPriceTag.domain.mapper

import kotlinx.serialization.json.Json

import org.koin.core.context.GlobalContext

import ru.x5.mrm.database.entities.SettingsEntity
import ru.x5.mrm.printPriceTag.domain.model.QuickPrintSettings

object QuickPrintSettingsMapper : (SettingsEntity?) -> QuickPrintSettings {
    override fun invoke(entities: SettingsEntity?) = entities?.run {
            // The Json instance is looked up on every call, so Koin must be started before this
            // runs, and malformed params make the call throw.
            val json: Json = GlobalContext.get().get()
            json.decodeFromString<QuickPrintSettings?>(params)
                ?: QuickPrintSettings(null, null)
        } ?: QuickPrintSettings(null, null)
}
