package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.MovementListContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.filter.ExpirationDateFilterContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.ExpirationDateProductInfoContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.ExpirationDateProductListContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.root.MarkingCheckRootContent

@Composable
fun ExpirationDatesRootContent(component: ExpirationDatesRootComponent) {
    // Runs inside the component's scope, so childContent and ExpirationDatesRootUI() are members
    // of the component. Each recomposition reassigns childContent before the UI call.
    component.apply {

        // Maps each child instance to its screen. The scanner and the marking-check scanner both
        // render through the same ScannerContent. A new Child type needs a branch here, or it gets
        // no screen.
        childContent = {
            when (val child = it.instance) {
                is ExpirationDatesRootComponent.Child.ExpirationDatesProductList -> ExpirationDateProductListContent(
                    component = child.component
                )

                is ExpirationDatesRootComponent.Child.ExpirationDatesFilter -> ExpirationDateFilterContent(
                    component = child.component
                )

                is ExpirationDatesRootComponent.Child.ExpirationDatesScanner -> ScannerContent(
                    component = child.component
                )

                is ExpirationDatesRootComponent.Child.ExpirationDatesProductInfo -> ExpirationDateProductInfoContent(
                    component = child.component
                )

                is ExpirationDatesRootComponent.Child.MovementList -> MovementListContent(component = child.component)

                is ExpirationDatesRootComponent.Child.MarkingCheck -> MarkingCheckRootContent(
                    component = child.component
                )

                is ExpirationDatesRootComponent.Child.MarkingCheckScanner -> ScannerContent(
                    component = child.component
                )
            }
        }
        // Called after childContent is assigned, so this call sees the mapping set above.
        ExpirationDatesRootUI()
    }
}
