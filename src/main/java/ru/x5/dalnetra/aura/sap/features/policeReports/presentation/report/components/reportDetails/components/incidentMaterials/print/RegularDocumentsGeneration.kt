/*
 * Asks the component's incident repository to generate documents of the given types for the
 * component's incident.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print

import kotlin.collections.emptyList

import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentGeneratedDocument

internal class RegularDocumentsGeneration(
    private val regularDocumentTypes: List<String>,
    private val component: DefaultPrintIncidentDocumentsComponent,
) {
    suspend fun run(): List<IncidentGeneratedDocument> {
        // With no types, this returns an empty list and makes no repository call.
        return if (regularDocumentTypes.isEmpty()) {
            emptyList()
        } else {
            // The incident id is read from the component's params at call time.
            component.incidentRepository.generateDocuments(
                component.params.incidentId,
                regularDocumentTypes,
            )
        }
    }
}
