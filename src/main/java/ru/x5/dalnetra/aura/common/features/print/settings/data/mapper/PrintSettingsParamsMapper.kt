/*
 * Serializes domain PrintSettings back into the PrintSettingsParams JSON that PrintSettingsMapper
 * reads. It copies each printer field for field and converts the domain printer type through
 * PrintSettingsParamsPrinterTypeMapper.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.data.mapper

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.aura.common.features.print.settings.data.model.PrintSettingsParams
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrintSettings

internal object PrintSettingsParamsMapper {

    operator fun invoke(settings: PrintSettings): String {
        val printSettingsParams = PrintSettingsParams(
            isInfoBannerVisible = settings.isInfoBannerVisible,
            printers = settings.printers.map { printerDomain ->
                PrintSettingsParams.Printer(
                    id = printerDomain.id,
                    type = PrintSettingsParamsPrinterTypeMapper.invoke(printerDomain.type),
                    name = printerDomain.name,
                    isActive = printerDomain.isActive,
                    isDefault = printerDomain.isDefault,
                    isThermo = printerDomain.isThermo,
                    isAggregated = printerDomain.isAggregated,
                    isMarkdown = printerDomain.isMarkdown
                )
            }
        )
        // Uses the same default Json configuration as the decoding side, so the output can be read
        // back by PrintSettingsMapper.
        return Json.encodeToString(printSettingsParams)
    }
}
