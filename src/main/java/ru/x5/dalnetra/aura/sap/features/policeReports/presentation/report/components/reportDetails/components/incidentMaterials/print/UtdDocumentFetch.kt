/*
 * Fetches one Utd document by id from the component's incident repository.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print

import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentGeneratedDocument

internal class UtdDocumentFetch(
    private val component: DefaultPrintIncidentDocumentsComponent,
    private val documentId: String,
) {
    /**
     * Nothing is caught here, so any repository failure reaches the caller.
     */
    suspend fun run(): IncidentGeneratedDocument {
        return component.incidentRepository.getUtdDocument(documentId)
    }
}
