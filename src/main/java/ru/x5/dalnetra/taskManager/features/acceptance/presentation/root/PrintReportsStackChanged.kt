/*
 * A stack-change callback that, when the stack has shrunk, passes the printer name from the held
 * route to the active DSListChild as a SendPrinting intent.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.DSListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printReports.PrintReportsComponent

class PrintReportsStackChanged(
    private val component: UnaMigrationDefaultAcceptanceRootComponent,
    private val route: PrintReportsComponent.Route
) : (List<UnaMigrationDefaultAcceptanceRootComponent.Config>, List<UnaMigrationDefaultAcceptanceRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<UnaMigrationDefaultAcceptanceRootComponent.Config>,
        oldStack: List<UnaMigrationDefaultAcceptanceRootComponent.Config>
    ) {
        // Only a shorter new stack counts as a pop; pushes and same-size changes send nothing. If
        // the active child is not a DSListChild or its component is null, nothing is sent. The
        // route must be a Route.Result, because the cast throws otherwise.
        if (newStack.size < oldStack.size) {
            (component.stack.value.active.instance as? UnaMigrationAcceptanceRootComponent.Child.DSListChild)?.let { child ->
                child.component?.postIntent(
                    DSListComponent.Intent.SendPrinting((route as PrintReportsComponent.Route.Result).printerName)
                )
            }
        }
    }

}
