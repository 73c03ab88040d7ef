/*
 * Builds the UiPrinterSettings shown for one domain Printer. The name and active flag are copied,
 * whether the thermo choice is offered is worked out from the printer's type and thermo flag, and
 * getLayoutGroupType picks the layout group. The caller's isThermoChoiceAvailable flag only
 * matters for system printers that are thermo; every other printer reports the choice as
 * available.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiLayoutGroupType
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiPrinterSettings

internal object UiPrinterSettingsMapper {
    operator fun invoke(
        printer: Printer,
        isThermoChoiceAvailable: Boolean): UiPrinterSettings {
        // Example: a SYSTEM printer with isThermo true and isThermoChoiceAvailable false gives
        // false, while a MOBILE printer gives true whatever flag is passed.
        val isUiThermoChoiceAvailable =
            if (printer.type == PrinterType.SYSTEM && printer.isThermo) isThermoChoiceAvailable else true
        return UiPrinterSettings(
            printer.name,
            isUiThermoChoiceAvailable,
            printer.isActive,
            getLayoutGroupType(printer)
        )
    }

    /**
     * SYSTEM non-thermo maps to ALL_LAYOUT, SYSTEM thermo to SMALL_LAYOUT and MOBILE to
     * MOBILE_SMALL_LAYOUT. A printer matching none of these throws IllegalArgumentException, which
     * then also fails invoke.
     */
    private fun getLayoutGroupType(printer: Printer): UiLayoutGroupType {
        val groupType: UiLayoutGroupType
        when {
            printer.type == PrinterType.SYSTEM && !printer.isThermo -> {
                groupType = UiLayoutGroupType.ALL_LAYOUT
            }

            printer.type == PrinterType.SYSTEM && printer.isThermo -> {
                groupType = UiLayoutGroupType.SMALL_LAYOUT
            }

            printer.type == PrinterType.MOBILE -> {
                groupType = UiLayoutGroupType.MOBILE_SMALL_LAYOUT
            }

            else -> throw IllegalArgumentException("Unknown printer settings")
        }
        return groupType
    }
}
