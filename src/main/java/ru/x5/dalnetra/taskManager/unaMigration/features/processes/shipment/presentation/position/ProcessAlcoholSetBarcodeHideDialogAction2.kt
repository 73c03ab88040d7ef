/*
 * A no-argument function object that hides the dialog of the position component it holds.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

private class ProcessAlcoholSetBarcodeHideDialogAction2(
    private val component: DefaultShipmentPositionComponent,
) : () -> Unit {
    override fun invoke(
    ) = kotlin.run { component.hideDialog() }
}
