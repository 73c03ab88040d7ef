/*
 * Called with the new and old stacks, it hands the recipient from the stored selector result to
 * the request creation screen. What it sends depends only on the root's currently active child,
 * not on the two stacks passed in. If the active child is not a creation child, nothing is sent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationDefaultReturnAndRelocationRootComponent.Config
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationReturnAndRelocationRootComponent.Child
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation.ShipmentRequestCreationComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.recipientSelector.model.ShipmentRecipientSelectorScreenResult

/** Passes the selected recipient to the request creation screen once the selector is popped. */
class ShipmentRecipientSelectorResultCallback(
    private val component: UnaMigrationDefaultReturnAndRelocationRootComponent,
    private val result: ShipmentRecipientSelectorScreenResult,
) : (List<Config>, List<Config>) -> Unit {
    override fun invoke(
        newStack: List<Config>,
        oldStack: List<Config>,
    ) {
        if (newStack.size < oldStack.size) {
        }

        // The safe cast yields null for any other active child, and the intent is then skipped.
        val child = component.childStack.value.active.instance as? Child.ShipmentRequestCreationChild
        // This local shadows the constructor field from here on.
        val component = child?.component
        // Reads result.recipient only when a creation child is active.
        component?.postIntent(
            ShipmentRequestCreationComponent.Intent.RecipientSelected(result.recipient)
        )
    }
}
