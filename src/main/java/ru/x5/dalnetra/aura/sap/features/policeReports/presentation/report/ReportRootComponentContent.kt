package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation

/**
 * Renders whichever child is on top of the stack. The caller's modifier goes to the container
 * only, and each child screen starts from a plain Modifier.
 */
@Composable
fun ReportRootComponent.Content(
    modifier: Modifier = Modifier,
) {
    Children(
        stack = stack,
        modifier = modifier,
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = remember(this) { { onBackClicked() } },
        ),
    ) {
        // Each Child variant maps to exactly one screen. A new variant needs its own branch here
        // or nothing is drawn for it.
        when (val child = it.instance) {
            is ReportRootComponent.Child.CreateReport -> CreateReportComponentContent(
                component = child.component,
                modifier = Modifier,
            )

            is ReportRootComponent.Child.Contract -> ContractComponentContent(
                component = child.component,
                modifier = Modifier,
            )

            is ReportRootComponent.Child.Inventories -> InventoriesComponentContent(
                component = child.component,
                modifier = Modifier,
            )

            is ReportRootComponent.Child.Planogram -> PlanogramComponentContent(
                component = child.component,
                modifier = Modifier,
            )

            is ReportRootComponent.Child.AddCrime -> AddCrimeDetailsComponentContent(
                component = child.component,
                modifier = Modifier,
            )

            is ReportRootComponent.Child.AddDamage -> AddDamageDetailsComponentContent(
                component = child.component,
                modifier = Modifier,
            )

            is ReportRootComponent.Child.AddProblem -> AddProblemDetailsComponentContent(
                component = child.component,
                modifier = Modifier,
            )

            is ReportRootComponent.Child.SelectFine -> SelectFineComponentContent(
                component = child.component,
                modifier = Modifier,
            )

            is ReportRootComponent.Child.ShowAllFines -> ShowAllFinesComponentContent(
                component = child.component,
                modifier = Modifier,
            )

            is ReportRootComponent.Child.SelectViolation -> SelectViolationComponentContent(
                component = child.component,
                modifier = Modifier,
            )

            is ReportRootComponent.Child.AddViolationDetails -> AddViolationDetailsComponentContent(
                component = child.component,
                modifier = Modifier,
            )
        }
    }
}
