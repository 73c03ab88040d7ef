/*
 * Exposes the component's hideDialog as a plain () -> Unit value that can be handed to callers.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add

private class HideDialogCallback(
    private val component: DefaultShipmentPositionScanAddComponent,
) : () -> Unit {
    override fun invoke() = component.hideDialog()
}
