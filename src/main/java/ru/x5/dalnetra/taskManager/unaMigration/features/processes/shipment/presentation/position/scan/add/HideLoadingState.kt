/*
 * Reducer that copies the scan-add screen state with isLoading set to false and every other field
 * unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add

private object HideLoadingState : (ShipmentPositionScanAddComponent.State) -> ShipmentPositionScanAddComponent.State {
    override fun invoke(state: ShipmentPositionScanAddComponent.State) = state.copy(isLoading = false)
}
