/*
 * Wraps the component's hideSnackbar call as a no-argument function for callers that expect () ->
 * Unit.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print

/** Скрывает snackbar-сообщение. */
internal class HideSnackbarAction(private val receiver: DefaultPrintIncidentDocumentsComponent) :
    () -> Unit {
    override fun invoke() {
        receiver.hideSnackbar()
    }
}
