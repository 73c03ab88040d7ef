/*
 * Chooses the printer for a price tag layout from the configured printers. Small layout types are
 * recognised case-insensitively from a fixed list. They go to the first usable thermal printer
 * when the item has no scale button; everything else, and the small case with no thermal printer,
 * goes to the first usable non-thermal printer. Usable means system type, active, and with a
 * non-blank name.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.mapper

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterType

private val normalSmallLayoutTypes = listOf(
    "Small",
    "Small_sostav",
    "Small_mini",
    "Small_micro",
    "HD_SHELF",
    "Small_scale",
    "Small_modular",
    "Typesetting_small",
    "Small_max",
)

internal fun resolveNormalPrinter(
    layout: Layout?,
    isItemWithScaleButton: Boolean,
    printerSettings: PrintSettings,
): Printer? {
    val stationaryPrinter = printerSettings.printers.firstOrNull {
        it.type == PrinterType.SYSTEM &&
            !it.isThermo &&
            it.isActive &&
            !it.name.isNullOrBlank()
    }
    if (!isItemWithScaleButton && isKnownNormalSmall(layout?.type)) {
        val thermoPrinter = printerSettings.printers.firstOrNull {
            it.type == PrinterType.SYSTEM &&
                it.isThermo &&
                it.isActive &&
                !it.name.isNullOrBlank()
        }
        // For example, a Small_mini layout with only a stationary printer configured still gets
        // that printer, and with neither printer configured the result is null.
        return thermoPrinter ?: stationaryPrinter
    }

    return stationaryPrinter
}

private fun isKnownNormalSmall(layoutType: String?): Boolean {
    return layoutType != null && normalSmallLayoutTypes.any { it.equals(layoutType, ignoreCase = true) }
}
