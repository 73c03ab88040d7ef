/*
 * Private callback that, when invoked, tells the given component to hide its dialog.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

private class ShowErrorDialogHideAction(
    private val component: DefaultShipmentPositionComponent
) : () -> Unit {
    override fun invoke() {
        component.hideDialog()
    }
}
