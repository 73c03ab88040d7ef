/*
 * A stack-change callback that, when the stack has shrunk, passes the printer and type from the
 * held route to the active PrintReportsChild as a SelectedPrinter intent.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.PrinterListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printReports.PrintReportsComponent

class PrinterListStackChanged(
    private val component: UnaMigrationDefaultAcceptanceRootComponent,
    private val route: PrinterListComponent.Route
) : (List<UnaMigrationDefaultAcceptanceRootComponent.Config>, List<UnaMigrationDefaultAcceptanceRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<UnaMigrationDefaultAcceptanceRootComponent.Config>,
        oldStack: List<UnaMigrationDefaultAcceptanceRootComponent.Config>
    ) {
        // Only a shorter new stack counts as a pop; pushes and same-size changes send nothing. If
        // the active child is not a PrintReportsChild or its component is null, nothing is sent.
        // The route must be a Route.Result, because the cast throws otherwise, and after that cast
        // route.type is read from the same result.
        if (newStack.size < oldStack.size) {
            (component.stack.value.active.instance as? UnaMigrationAcceptanceRootComponent.Child.PrintReportsChild)?.let { child ->
                child.component?.postIntent(
                    PrintReportsComponent.Intent.SelectedPrinter(
                        (route as PrinterListComponent.Route.Result).printer,
                        route.type
                    )
                )
            }
        }
    }

}
