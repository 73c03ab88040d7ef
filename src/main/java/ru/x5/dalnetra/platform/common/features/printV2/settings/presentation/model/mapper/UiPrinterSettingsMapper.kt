/*
 * Builds the UI settings for one printer from its domain model. It decides whether the choice is
 * shown and which group of layouts applies, both from the printer's type and thermo flag.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model.mapper

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterType
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model.UiLayoutGroupType
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model.UiPrinterSettings

internal fun Printer.toUiSettings(
    isThermoChoiceAvailable: Boolean,
) = UiPrinterSettings(
    printer = toUiPrinter(),
    shouldShowChoice = when {
        // Only system thermo printers depend on the flag, so a system thermo printer with the flag
        // false hides the choice; every other printer shows it.
        type == PrinterType.SYSTEM && isThermo -> isThermoChoiceAvailable
        else -> true
    },
    type = getLayoutGroupType(printer = this)
)

/**
 * Picks the layout group: a system non-thermo printer gets ALL_LAYOUT, a system thermo printer
 * gets SMALL_LAYOUT, and a mobile printer gets MOBILE_SMALL_LAYOUT whatever its thermo flag.
 */
private fun getLayoutGroupType(printer: Printer): UiLayoutGroupType {
    return when {
        printer.type == PrinterType.SYSTEM && !printer.isThermo -> UiLayoutGroupType.ALL_LAYOUT
        printer.type == PrinterType.SYSTEM && printer.isThermo -> UiLayoutGroupType.SMALL_LAYOUT
        printer.type == PrinterType.MOBILE -> UiLayoutGroupType.MOBILE_SMALL_LAYOUT
        else -> throw IllegalArgumentException("Unknown printer settings")
    }
}
