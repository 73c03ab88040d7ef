/*
 * Builds the stored print-settings JSON from a list of printer database rows. It picks at most one
 * row for each of three slots (regular system printer, thermo system printer, mobile printer). It
 * always emits exactly three Printer entries in that fixed order, filling a slot with no matching
 * row with null ids and names, false flags and PrinterPaper.DEFAULT. PrintSettingsMapper decodes
 * the same params shape back into domain settings.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data.mapper

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.aura.common.database.entities.PrinterV2Entity
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.model.PrintSettingsParams
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterPaper
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterType

/**
 * ignoreUnknownKeys only affects decoding; in this file the instance is used solely to encode.
 */
private val json = Json { ignoreUnknownKeys = true }

fun List<PrinterV2Entity>.toPrintSettingsParams(): String {
    // Prefer the default non-thermo system printer, otherwise any non-thermo system printer
    val systemPrinter = firstOrNull { printer -> printer.isTypeOf(PrinterType.SYSTEM) && (printer.isDefault && !printer.isThermo) }
        ?: firstOrNull { printer -> printer.isTypeOf(PrinterType.SYSTEM) && !printer.isThermo }
    // The thermo slot takes the first system printer flagged thermo, whether or not it is the
    // default.
    val thermoPrinter = firstOrNull { printer -> printer.isTypeOf(PrinterType.SYSTEM) && printer.isThermo }
    // Only the mobile row's paper is carried over; its id, name and flags are written as null or
    // false below.
    val mobilePrinter = firstOrNull { printer -> printer.isTypeOf(PrinterType.MOBILE) }

    // isActive comes from the name alone, so a matched row whose name is null still yields an
    // inactive entry.
    val printers: Array<PrintSettingsParams.Printer> = arrayOf(
        PrintSettingsParams.Printer(
            id = systemPrinter?.id,
            type = PrintSettingsParams.PrinterType.SYSTEM,
            name = systemPrinter?.name,
            isActive = systemPrinter?.name != null,
            isDefault = systemPrinter?.isDefault ?: false,
            isThermo = false,
            isAggregated = false,
            isMarkdown = false,
            paperType = systemPrinter?.paper?.let { paperType -> PrinterPaper.of(paperType) }
                ?: PrinterPaper.DEFAULT
        ),
        PrintSettingsParams.Printer(
            id = thermoPrinter?.id,
            type = PrintSettingsParams.PrinterType.SYSTEM,
            name = thermoPrinter?.name,
            isActive = thermoPrinter?.name != null,
            isDefault = thermoPrinter?.isDefault ?: false,
            isThermo = true,
            isAggregated = thermoPrinter?.isAggregated ?: false,
            isMarkdown = thermoPrinter?.isMarkdown ?: false,
            paperType = thermoPrinter?.paper?.let { value -> PrinterPaper.of(value) } ?: PrinterPaper.DEFAULT
        ),
        PrintSettingsParams.Printer(
            id = null,
            type = PrintSettingsParams.PrinterType.MOBILE,
            name = null,
            isActive = false,
            isDefault = false,
            isThermo = false,
            isAggregated = false,
            isMarkdown = false,
            paperType = mobilePrinter?.paper?.let { value -> PrinterPaper.of(value) }
                ?: PrinterPaper.DEFAULT
        ),
    )

    val settingsParams = PrintSettingsParams(printers.toList())

    return json.encodeToString(settingsParams)
}

/**
 * Uses enum valueOf on the stored string, which matches case-sensitively and throws
 * IllegalArgumentException for a string that names no PrinterType constant, aborting the whole
 * mapping.
 */
private fun PrinterV2Entity.isTypeOf(type: PrinterType): Boolean {
    return type == PrinterType.valueOf(this.type)
}
