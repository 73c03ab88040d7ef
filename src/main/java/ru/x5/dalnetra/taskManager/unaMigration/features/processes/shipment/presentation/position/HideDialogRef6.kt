/*
 * Wraps the receiver's hideDialog call as a () -> Unit callback; each invocation calls it once.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

private class HideDialogRef6(
    private val receiver: DefaultShipmentPositionComponent,
) : () -> Unit {

    override fun invoke() {
        receiver.hideDialog()
    }
}
