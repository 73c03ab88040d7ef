/*
 * Turns one printer response and a fallback layout list into a wrapper holding a printer entity
 * and its layout entities, linked by a derived id. The id is built first, then the printer is
 * mapped, and layouts are mapped only for printers that are not markdown.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.LayoutEntity
import ru.x5.dalnetra.aura.common.database.entities.PrinterEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PrinterWithLayoutsWrapper
import ru.x5.dalnetra.aura.common.features.print.settings.data.api.response.LayoutResponse
import ru.x5.dalnetra.aura.common.features.print.settings.data.api.response.PrinterResponse

internal object PrinterWithLayoutsResponseMapper {
    operator fun invoke(
        printer: PrinterResponse,
        layouts: List<LayoutResponse>
    ): PrinterWithLayoutsWrapper {
        // Lowercased type name and printer name joined by an underscore, so type name "LABEL" with
        // name "Zebra1" gives "label_zebra1".
        val printerId = "${printer.type.name.lowercase()}_${printer.name.lowercase()}"
        val printerEntity = printer.mapToPrinterEntity(printerId)
        val layoutEntities =
            if (printerEntity.isMarkdown.not()) {
                // The printer's own allowed layouts win, and the passed-in list is used only when
                // that list is empty.
                printer.allowedLayouts
                    .ifEmpty { layouts }
                    .map { it.mapToLayoutEntity(printerId) }
            } else {
                // Markdown printers get no layout entities.
                emptyList()
            }

        return PrinterWithLayoutsWrapper(
            entity = printerEntity,
            layoutEntities = layoutEntities
        )
    }

    private fun PrinterResponse.mapToPrinterEntity(id: String): PrinterEntity {
        return PrinterEntity(
            id = id,
            name = this.name,
            isDefault = this.isDefaultPrinter,
            type = this.type.name,
            isThermo = this.isThermo,
            isAggregated = this.isAggregatedPrinter ?: false,
            isMarkdown = this.isMarkdown
        )
    }

    private fun LayoutResponse.mapToLayoutEntity(ownerId: String): LayoutEntity {
        return LayoutEntity(
            printerId = ownerId,
            name = this.name,
            layout = this.type
        )
    }
}
