/*
 * Turns a stored settings row into QuickPrintSettings by decoding the row's params string as JSON
 * with the model's own serializer.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.mapper

import kotlinx.serialization.json.Json

import ru.x5.dalnetra.aura.common.database.entities.SettingsEntity
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.QuickPrintSettings

object QuickPrintSettingsMapper {
    // Missing or unparsable settings fall back to empty settings
    operator fun invoke(entities: SettingsEntity?) =
        entities?.let {
            // The default Json instance rejects unknown keys, so a params string with extra fields
            // also takes the fallback.
            runCatching {
                Json.decodeFromString(QuickPrintSettings.serializer(), it.params)
            }.getOrDefault(QuickPrintSettings(null, null))
        } ?: QuickPrintSettings(null, null)

}
