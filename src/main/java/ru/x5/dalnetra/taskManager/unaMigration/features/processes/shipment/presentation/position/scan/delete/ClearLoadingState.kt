/*
 * Reducer that copies the component state with isLoading set to false and keeps every other field;
 * it undoes SetLoadingState.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete

internal object ClearLoadingState : (ShipmentPositionScanDeleteComponent.State) -> ShipmentPositionScanDeleteComponent.State {
    override fun invoke(state: ShipmentPositionScanDeleteComponent.State) =
        state.copy(
            isLoading = false,
        )
}
