/*
 * Turns an API printer into storage entities: one printer row plus layout rows linked to it by a
 * generated id. Markdown printers get no layouts; others use their own allowed layouts, or the
 * caller's list when those are empty.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.LayoutV2Entity
import ru.x5.dalnetra.aura.common.database.entities.PrinterV2Entity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PrinterV2WithLayoutsWrapper
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.response.LayoutResponse
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.response.PrinterResponse
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterPaper

internal fun PrinterResponse.toPrinterWithLayouts(
    layouts: List<LayoutResponse>
): PrinterV2WithLayoutsWrapper {
    // Type and name are lowercased, e.g. SYSTEM and "Zebra" give "system_zebra", so names
    // differing only in case share one id.
    val printerId = "${type.name.lowercase()}_${name.lowercase()}"

    val printerEntity = this.mapToPrinterEntity(printerId)
    val layoutEntities = if (printerEntity.isMarkdown) {
        listOf()
    } else {
        allowedLayouts.ifEmpty { layouts }
            .map { layout -> layout.mapToLayoutEntity(printerId) }
    }
    return PrinterV2WithLayoutsWrapper(
        entity = printerEntity,
        layoutEntities = layoutEntities
    )
}

/**
 * Whatever the response holds, the stored paper is always the default code, and a null aggregated
 * flag is stored as false.
 */
private fun PrinterResponse.mapToPrinterEntity(
    printerId: String
): PrinterV2Entity = PrinterV2Entity(
    id = printerId,
    name = name,
    isDefault = isDefaultPrinter,
    type = type.name,
    isThermo = isThermo,
    isAggregated = isAggregatedPrinter ?: false,
    isMarkdown = isMarkdown,
    paper = PrinterPaper.DEFAULT.code,
)

/**
 * Callers pass the generated printer id here, not the display name; it links each layout row to
 * its printer.
 */
private fun LayoutResponse.mapToLayoutEntity(
    printerName: String,
): LayoutV2Entity = LayoutV2Entity(
    printerId = printerName,
    name = name,
    layout = type,
)
