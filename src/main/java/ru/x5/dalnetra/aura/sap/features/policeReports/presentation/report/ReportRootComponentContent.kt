/*
 * Draws the report flow's navigation stack with Decompose's Children and picks each entry's screen
 * Content by its child type. A back gesture goes through backGestureAnimation, which calls
 * onBackClicked on this component.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories.Content as InventoriesContent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.Content as ReportDetailsContent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print.Content as PrintIncidentDocumentsContent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.Content as PdfViewerContent

@Composable
fun ReportRootComponent.Content(
    modifier: Modifier = Modifier,
) {
    // Children draws the stack's entries and animates their changes. remember(this) keeps one
    // onBack lambda per component instance, so recomposition does not make a new callback each
    // time.
    Children(
        stack = stack,
        modifier = modifier,
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = remember(this) { { onBackClicked() } },
        ),
    ) {
        // Each child type maps to its own screen's Content. A new child type needs its own branch
        // here to be drawn.
        when (val child = it.instance) {
            is ReportRootComponent.Child.ReportDetails -> child.component.ReportDetailsContent()
            is ReportRootComponent.Child.Inventories -> child.component.InventoriesContent()
            is ReportRootComponent.Child.PrintIncidentDocuments -> child.component.PrintIncidentDocumentsContent()
            is ReportRootComponent.Child.PdfViewer -> child.component.PdfViewerContent()
        }
    }
}
