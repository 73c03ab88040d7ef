/*
 * Wraps printer loading as a suspending step that hands the work to the component's fetchPrinters.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print

internal class PrintersFetch(
    private val component: DefaultPrintIncidentDocumentsComponent,
) {
    suspend fun run() {
        component.fetchPrinters()
    }
}
