/*
 * Chooses which screen content to draw for the active entry of the report root's child stack.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories.Content as InventoriesContent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.Content as ReportDetailsContent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print.Content as PrintIncidentDocumentsContent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.Content as PdfViewerContent

/**
 * The lambda's type matches the content callback Decompose's stack rendering takes for a created
 * child. Each branch calls the Content extension that is imported under an alias from that child's
 * package. Because Child is sealed, the `when` must list all four children, and adding one means
 * adding a branch here.
 */
@Suppress("unused")
internal val reportRootChildContent: @Composable (Child.Created<*, ReportRootComponent.Child>) -> Unit =
    { createdChild: Child.Created<*, ReportRootComponent.Child> ->
        when (val instance = createdChild.instance) {
            is ReportRootComponent.Child.ReportDetails -> instance.component.ReportDetailsContent()
            is ReportRootComponent.Child.Inventories -> instance.component.InventoriesContent()
            is ReportRootComponent.Child.PrintIncidentDocuments -> instance.component.PrintIncidentDocumentsContent()
            is ReportRootComponent.Child.PdfViewer -> instance.component.PdfViewerContent()
        }
    }
