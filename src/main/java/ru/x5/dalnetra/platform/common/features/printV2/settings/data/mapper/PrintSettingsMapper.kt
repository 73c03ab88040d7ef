/*
 * Decodes the params JSON held by a settings row into domain PrintSettings. Each printer field is
 * copied one to one, and only the printer type enum is converted. Printer order and count follow
 * the stored list.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data.mapper

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.aura.common.database.entities.SettingsEntity
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.model.PrintSettingsParams
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer

/**
 * Unknown keys in stored params are skipped, so JSON with extra fields still decodes; malformed
 * JSON still throws.
 */
private val json = Json { ignoreUnknownKeys = true }

fun SettingsEntity.toPrintSettings(): PrintSettings {
    // Decoding runs on every call; nothing is cached between conversions.
    val params: PrintSettingsParams = json.decodeFromString(params)

    return PrintSettings(
        printers = params.printers.map { printer ->
            Printer(
                id = printer.id,
                type = printer.type.toPrinterType(),
                name = printer.name,
                isActive = printer.isActive,
                isDefault = printer.isDefault,
                isThermo = printer.isThermo,
                isAggregated = printer.isAggregated,
                isMarkdown = printer.isMarkdown,
                paperType = printer.paperType
            )
        }
    )
}
