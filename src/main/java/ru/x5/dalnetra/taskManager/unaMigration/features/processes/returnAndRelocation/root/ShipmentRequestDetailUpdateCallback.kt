/*
 * Called with the new and old stacks, it asks the request list to update and passes on the stored
 * released flag. Only the root's currently active child decides whether anything is sent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationDefaultReturnAndRelocationRootComponent.Config
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationReturnAndRelocationRootComponent.Child
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.list.ShipmentRequestListComponent

/** Asks the request list to update once the detail screen is popped. */
class ShipmentRequestDetailUpdateCallback(
    private val component: UnaMigrationDefaultReturnAndRelocationRootComponent,
    private val isShipmentRequestReleased: Boolean,
) : (List<Config>, List<Config>) -> Unit {
    override fun invoke(
        newStack: List<Config>,
        oldStack: List<Config>,
    ) {
        if (newStack.size < oldStack.size) {
        }

        // The safe cast yields null unless the list child is active, and the update is then
        // skipped.
        val child = component.childStack.value.active.instance as? Child.ShipmentRequestListChild
        // This local shadows the constructor field from here on.
        val component = child?.component
        // The flag is passed through exactly as given at construction.
        component?.postIntent(
            ShipmentRequestListComponent.Intent.Update(isShipmentRequestReleased)
        )
    }
}
