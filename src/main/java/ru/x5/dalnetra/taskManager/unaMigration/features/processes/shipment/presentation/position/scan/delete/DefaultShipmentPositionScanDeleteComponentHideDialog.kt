/*
 * Wraps the component so that hiding its dialog can be passed around as a plain no-argument
 * callback.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete

internal class DefaultShipmentPositionScanDeleteComponentHideDialog(
    private val component: DefaultShipmentPositionScanDeleteComponent,
) : () -> Unit {
    override fun invoke() {
        component.hideDialog()
    }
}
