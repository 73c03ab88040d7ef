/*
 * Serializes domain PrintSettings into the params JSON format. Each printer field is mapped one to
 * one, and the type goes through toPrintSettingsParamsPrinterType. Printer order and count are
 * kept as given.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data.mapper

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.model.PrintSettingsParams
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings

fun PrintSettings.toPrintSettingsParams(): String {
    val settingsParams = PrintSettingsParams(
        printers = printers.map { printer ->
            PrintSettingsParams.Printer(
                id = printer.id,
                type = printer.type.toPrintSettingsParamsPrinterType(),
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

    // Encodes with the default Json configuration; no instance is shared with the decoder in
    // PrintSettingsMapper.
    return Json.encodeToString(settingsParams)
}
