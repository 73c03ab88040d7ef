/*
 * Decodes the JSON kept in a SettingsEntity into domain PrintSettings. It maps each stored printer
 * field for field and converts the serialized printer type through PrinterTypeMapper. This is the
 * read side of PrintSettingsParamsMapper and EntitiesToPrintSettingsParamsMapper.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.data.mapper

import kotlinx.serialization.json.Json
import ru.x5.dalnetra.aura.common.database.entities.SettingsEntity
import ru.x5.dalnetra.aura.common.features.print.settings.data.model.PrintSettingsParams
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrintSettings
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer

internal object PrintSettingsMapper {

    operator fun invoke(entity: SettingsEntity): PrintSettings {
        // The default Json configuration throws a SerializationException on malformed text, on
        // keys it does not know, or on missing properties that have no default.
        val printSettingsParams = Json.decodeFromString<PrintSettingsParams>(entity.params)
        return PrintSettings(
            isInfoBannerVisible = printSettingsParams.isInfoBannerVisible,
            printers = printSettingsParams.printers.map { printSettingsPrinter ->
                Printer(
                    id = printSettingsPrinter.id,
                    type = PrinterTypeMapper.invoke(printSettingsPrinter.type),
                    name = printSettingsPrinter.name,
                    isActive = printSettingsPrinter.isActive,
                    isDefault = printSettingsPrinter.isDefault,
                    isThermo = printSettingsPrinter.isThermo,
                    isAggregated = printSettingsPrinter.isAggregated,
                    isMarkdown = printSettingsPrinter.isMarkdown
                )
            }
        )
    }
}
