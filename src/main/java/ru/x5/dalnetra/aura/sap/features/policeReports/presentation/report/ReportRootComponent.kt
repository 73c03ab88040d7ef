/*
 * Defines the report root's navigation contract. It exposes a Decompose child stack whose entries
 * are one of four screens, a back action, and BackHandlerOwner so system back can be intercepted.
 * Child wraps each screen's component for rendering, and Route describes where the root can lead.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories.InventoriesComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.ReportDetailsComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print.PrintIncidentDocumentsComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent

interface ReportRootComponent : BackHandlerOwner {

    /**
     * The star projection hides the stack's configuration type, so consumers see only the Child
     * instances. Being a Value, the stack can be observed for changes.
     */
    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    /**
     * Sealed, so every `when` over Child, such as reportRootChildContent, must handle all four
     * variants.
     */
    sealed interface Child {
        class ReportDetails(val component: ReportDetailsComponent) : Child
        class Inventories(val component: InventoriesComponent) : Child
        class PrintIncidentDocuments(val component: PrintIncidentDocumentsComponent) : Child
        class PdfViewer(val component: PdfViewerComponent) : Child
    }

    sealed interface Route {
        /**
         * snackbarProperties defaults to null, so a plain back route needs no argument.
         */
        data class Back(val snackbarProperties: SnackbarProperties? = null) : Route
    }
}
