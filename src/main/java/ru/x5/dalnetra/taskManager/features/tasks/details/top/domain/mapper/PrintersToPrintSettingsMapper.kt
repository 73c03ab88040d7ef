/*
 * Turns a list of printers into print settings with three fixed slots: a system non-thermo
 * printer, a system thermo printer and an inactive mobile placeholder. A slot is active only when
 * a printer was found for it and that printer has a name. With no matching printers, both system
 * slots stay but are inactive.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.mapper

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrintSettings
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType

object PrintersToPrintSettingsMapper {
    operator fun invoke(printers: List<Printer>): PrintSettings {
        // Prefers a default non-thermo system printer and falls back to the first non-thermo
        // system printer. For a system thermo S1 and a non-default non-thermo system S2, this slot
        // gets S2 and the thermo slot gets S1.
        val systemPrinter = printers.firstOrNull {
            isTypeOf(
                it,
                PrinterType.SYSTEM
            ) && it.isDefault && !it.isThermo
        } ?: printers.firstOrNull {
            isTypeOf(
                it,
                PrinterType.SYSTEM
            ) && !it.isThermo
        }
        // The thermo slot ignores the default flag and takes the first system thermo printer.
        val thermoPrinter = printers.firstOrNull { isTypeOf(it, PrinterType.SYSTEM) && it.isThermo }
        return PrintSettings(
            true,
            listOf(
                Printer(
                    id = systemPrinter?.id,
                    type = PrinterType.SYSTEM,
                    name = systemPrinter?.name,
                    isActive = systemPrinter?.name != null,
                    isDefault = systemPrinter?.isDefault ?: false,
                    isThermo = false,
                    isAggregated = false,
                    isMarkdown = false
                ),
                Printer(
                    id = thermoPrinter?.id,
                    type = PrinterType.SYSTEM,
                    name = thermoPrinter?.name,
                    isActive = thermoPrinter?.name != null,
                    isDefault = thermoPrinter?.isDefault ?: false,
                    isThermo = true,
                    isAggregated = thermoPrinter?.isAggregated ?: false,
                    isMarkdown = false
                ),
                Printer(
                    id = null,
                    type = PrinterType.MOBILE,
                    name = null,
                    isActive = false,
                    isDefault = false,
                    isThermo = false,
                    isAggregated = false,
                    isMarkdown = false
                )
            )
        )
    }

    private fun isTypeOf(printer: Printer, type: PrinterType) = type == printer.type
}
