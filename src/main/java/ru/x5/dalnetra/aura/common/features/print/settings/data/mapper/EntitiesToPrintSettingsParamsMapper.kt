/*
 * Builds the print-settings JSON from stored printer rows. It picks one plain system printer and
 * one thermal system printer. It always emits three entries in a fixed order (plain, thermal, then
 * an empty mobile slot) and sets the info banner visible. The output has the PrintSettingsParams
 * shape that PrintSettingsMapper decodes.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.data.mapper

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.aura.common.database.entities.PrinterEntity
import ru.x5.dalnetra.aura.common.features.print.settings.data.model.PrintSettingsParams
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType

internal object EntitiesToPrintSettingsParamsMapper {

    operator fun invoke(printers: List<PrinterEntity>): String {
        // Prefers a default non-thermal system printer and otherwise takes the first non-thermal
        // one. For example, rows [A plain, B plain default] pick B, [A plain] picks A, and no
        // plain system rows give null.
        val defaultSystemPrinter = printers.firstOrNull {
            isTypeOf(it, PrinterType.SYSTEM) && it.isDefault && !it.isThermo
        } ?: printers.firstOrNull {
            isTypeOf(it, PrinterType.SYSTEM) && !it.isThermo
        }
        // Takes the first thermal system printer in list order, whether or not it is marked
        // default.
        val defaultThermoPrinter = printers.firstOrNull {
            isTypeOf(it, PrinterType.SYSTEM) && it.isThermo
        }

        // A slot with no matching printer keeps a null id and name, and isActive is true only when
        // a name was found.
        val printerList = listOf(
            PrintSettingsParams.Printer(
                id = defaultSystemPrinter?.id,
                type = PrintSettingsParams.PrinterType.SYSTEM,
                name = defaultSystemPrinter?.name,
                isActive = defaultSystemPrinter?.name != null,
                isDefault = defaultSystemPrinter?.isDefault ?: false,
                isThermo = false,
                isAggregated = false,
                isMarkdown = false
            ),
            PrintSettingsParams.Printer(
                id = defaultThermoPrinter?.id,
                type = PrintSettingsParams.PrinterType.SYSTEM,
                name = defaultThermoPrinter?.name,
                isActive = defaultThermoPrinter?.name != null,
                isDefault = defaultThermoPrinter?.isDefault ?: false,
                isThermo = true,
                isAggregated = defaultThermoPrinter?.isAggregated ?: false,
                isMarkdown = defaultThermoPrinter?.isMarkdown ?: false
            ),
            PrintSettingsParams.Printer(
                id = null,
                type = PrintSettingsParams.PrinterType.MOBILE,
                name = null,
                isActive = false,
                isDefault = false,
                isThermo = false,
                isAggregated = false,
                isMarkdown = false
            )
        )
        val printSettingsParams = PrintSettingsParams(
            isInfoBannerVisible = true,
            printers = printerList
        )
        return Json.encodeToString(printSettingsParams)
    }

    /**
     * valueOf needs the stored type to equal a PrinterType constant name exactly. Otherwise it
     * throws IllegalArgumentException for any row the searches reach.
     */
    private fun isTypeOf(entity: PrinterEntity, type: PrinterType) =
        type == PrinterType.valueOf(entity.type)
}
