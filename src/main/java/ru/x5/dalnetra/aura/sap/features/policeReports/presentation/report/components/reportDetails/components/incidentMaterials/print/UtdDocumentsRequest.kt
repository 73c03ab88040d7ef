/*
 * Requests Utd documents for the given ids by passing the whole list to the component's
 * fetchUtdDocuments.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print

import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentGeneratedDocument

internal class UtdDocumentsRequest(
    private val component: DefaultPrintIncidentDocumentsComponent,
    private val utdDocumentIds: List<String>,
) {
    /**
     * This step adds no batching, ordering or error handling of its own.
     */
    suspend fun run(): List<IncidentGeneratedDocument> {
        return component.fetchUtdDocuments(utdDocumentIds)
    }
}
