/*
 * Converts a domain Printer into a UiPrinter: id, name and the default, thermo and aggregated
 * flags are copied unchanged, and the printer type is translated case by case.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiPrinter
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiPrinterType

internal object UiPrinterMapper {
    operator fun invoke(printer: Printer): UiPrinter = UiPrinter(
        printer.id,
        printer.name,
        when (printer.type) {
            PrinterType.SYSTEM -> UiPrinterType.SYSTEM
            PrinterType.MOBILE -> UiPrinterType.MOBILE
        },
        printer.isDefault,
        printer.isThermo,
        printer.isAggregated
    )
}
