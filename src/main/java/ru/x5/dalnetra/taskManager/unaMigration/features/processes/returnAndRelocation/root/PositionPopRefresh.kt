/*
 * Stack-change callback for leaving the position screen. When its Back route reports an edit, it
 * sends PositionChanged to the document details child if that child is now the active screen.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationDefaultReturnAndRelocationRootComponent.Config
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details.ShipmentDocumentDetailsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent.Route

class PositionPopRefresh(
    private val route: Route,
    private val component: UnaMigrationDefaultReturnAndRelocationRootComponent,
) : (List<Config>, List<Config>) -> Unit {
    /**
     * The route must be a Route.Back, because the as cast throws ClassCastException for any other
     * Route when this runs.
     */
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // Tell the document details screen that a position was edited
        if ((route as Route.Back).isChanged) {
            // The active child comes from the component's current childStack rather than newStack.
            // Any other child type makes the as? cast null, so nothing is posted.
            val child = component.childStack.value.active.instance
            (child as? UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentDocumentDetailsChild)
                ?.component?.postIntent(
                    ShipmentDocumentDetailsComponent.Intent.PositionChanged
                )
        }
    }
}
