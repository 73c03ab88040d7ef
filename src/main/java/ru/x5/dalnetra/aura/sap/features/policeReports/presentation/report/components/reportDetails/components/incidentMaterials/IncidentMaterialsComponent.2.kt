/*
 * Maps a domain document type to its UI model, keeping its code and name and always giving it the
 * fixed PDF extension defined here.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials

import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentDocumentType
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.model.UiIncidentDocument

private const val BOTTOM_SHEET_CHILD_SLOT = "IncidentMaterialsBottomSheetSlot"

internal const val PDF_EXTENSION = ".pdf"

private fun IncidentDocumentType.toUi(): UiIncidentDocument =
    UiIncidentDocument(code, name, PDF_EXTENSION)
