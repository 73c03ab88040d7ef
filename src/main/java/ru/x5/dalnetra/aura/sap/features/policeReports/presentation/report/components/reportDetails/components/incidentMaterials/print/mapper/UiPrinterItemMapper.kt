/*
 * Converts domain printers into the printer items shown by the incident-document print component,
 * keeping only printers that have both an id and a name.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print.mapper

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print.PrintIncidentDocumentsComponent

internal object UiPrinterItemMapper {

    operator fun invoke(
        printers: List<Printer>,
    ): List<PrintIncidentDocumentsComponent.UiPrinterItem> {
        // The labeled return inside the constructor arguments abandons the item, so output keeps
        // input order minus dropped printers, and an empty list yields an empty list.
        return printers.mapNotNull { printer ->
            // Принтеры без id или имени пропускаются
            PrintIncidentDocumentsComponent.UiPrinterItem(
                id = printer.id ?: return@mapNotNull null,
                name = printer.name ?: return@mapNotNull null
            )
        }
    }
}
