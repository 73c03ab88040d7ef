/*
 * Reducer that copies the component state with isLoading set to true and keeps every other field;
 * ClearLoadingState reverses it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete

internal object SetLoadingState : (ShipmentPositionScanDeleteComponent.State) -> ShipmentPositionScanDeleteComponent.State {
    override fun invoke(state: ShipmentPositionScanDeleteComponent.State) =
        state.copy(
            isLoading = true,
        )
}
