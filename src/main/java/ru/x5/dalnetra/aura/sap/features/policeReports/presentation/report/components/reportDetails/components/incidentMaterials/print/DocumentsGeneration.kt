/*
 * Wraps document generation as a suspending step that hands the work to the component's
 * generateDocuments.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print

internal class DocumentsGeneration(
    private val component: DefaultPrintIncidentDocumentsComponent,
) {
    suspend fun run() {
        component.generateDocuments()
    }
}
