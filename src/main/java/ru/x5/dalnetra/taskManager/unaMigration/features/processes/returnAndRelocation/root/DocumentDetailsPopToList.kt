/*
 * Stack-change callback that sends Init to the shipment document list child when that child is the
 * root component's active screen.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationDefaultReturnAndRelocationRootComponent.Config
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.list.ShipmentDocumentListComponent

class DocumentDetailsPopToList(
    private val component: UnaMigrationDefaultReturnAndRelocationRootComponent,
) : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // Reload the document list once it is on top of the stack again
        val child = component.childStack.value.active.instance
        (child as? UnaMigrationReturnAndRelocationRootComponent.Child.ShipmentDocumentListChild)
            ?.component?.postIntent(ShipmentDocumentListComponent.Intent.Init)
    }
}
