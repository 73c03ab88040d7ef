/*
 * Called with the new and old stacks, it forwards the delete-scan screen's completed quantity to
 * the position screen. What it sends depends only on the root's currently active child and the
 * stored route, not on the two stacks passed in. If the active child is not a position child,
 * nothing is sent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationDefaultReturnAndRelocationRootComponent.Config
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationReturnAndRelocationRootComponent.Child
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete.ShipmentPositionScanDeleteComponent

/** Passes the deleted quantity to the position screen once the scan screen is popped. */
class ShipmentPositionScanDeleteResultCallback(
    private val component: UnaMigrationDefaultReturnAndRelocationRootComponent,
    private val route: ShipmentPositionScanDeleteComponent.Route,
) : (List<Config>, List<Config>) -> Unit {
    override fun invoke(
        newStack: List<Config>,
        oldStack: List<Config>,
    ) {
        if (newStack.size < oldStack.size) {
        }

        // The safe cast yields null for any other active child, and the intent is then skipped.
        val child = component.childStack.value.active.instance as? Child.ShipmentPositionChild
        // This local shadows the constructor field from here on.
        val component = child?.component
        // The argument, including the hard cast of route to Route.Complete, is evaluated only when
        // a position child is active.
        component?.postIntent(
            ShipmentPositionComponent.Intent.ScanDeleteResult((route as ShipmentPositionScanDeleteComponent.Route.Complete).quantity)
        )
    }
}
