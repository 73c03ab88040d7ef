/*
 * Turns a flat printer list into PrintSettings with three fixed slots, in order: a non-thermo
 * system printer, a thermo system printer and an empty mobile printer. Each slot is filled by a
 * first-match search. A slot stays present with a null id and name when nothing matches, so the
 * result always holds exactly three printers.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.mapper

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrintSettings
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType

object PrintersToPrintSettingsMapper {

    operator fun invoke(
        printers: List<Printer>,
    ): PrintSettings {
        // A default non-thermo system printer wins, and otherwise the first non-thermo system
        // printer is taken, default or not.
        val systemPrinter =
            printers.firstOrNull { it.isTypeOf(PrinterType.SYSTEM) && it.isDefault && !it.isThermo }
                ?: printers.firstOrNull { it.isTypeOf(PrinterType.SYSTEM) && !it.isThermo }
        // Only the first thermo system printer counts, and its default flag is not checked.
        val thermoPrinter =
            printers.firstOrNull { it.isTypeOf(PrinterType.SYSTEM) && it.isThermo }
        // The fourth argument is true only when a printer with a name was found, and the mobile
        // slot has every flag false.
        return PrintSettings(
            isInfoBannerVisible = true,
            printers = listOf<Printer>(
                Printer(
                    systemPrinter?.id,
                    PrinterType.SYSTEM,
                    systemPrinter?.name,
                    systemPrinter?.name != null,
                    systemPrinter?.isDefault ?: false,
                    false,
                    false,
                    false,
                ),
                Printer(
                    thermoPrinter?.id,
                    PrinterType.SYSTEM,
                    thermoPrinter?.name,
                    thermoPrinter?.name != null,
                    thermoPrinter?.isDefault ?: false,
                    true,
                    thermoPrinter?.isAggregated ?: false,
                    false

                ),
                Printer(
                    null,
                    PrinterType.MOBILE,
                    null, false, false, false, false, false
                )
            )
        )
    }

    private fun Printer.isTypeOf(type: PrinterType) = this.type == type

}
