/*
 * Holds a function that returns a copy of the details screen state with isLoading set to false and
 * every other field left as it was.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details

object DefaultShipmentDocumentDetailsComponentHideLoading :
    (ShipmentDocumentDetailsComponent.State) -> ShipmentDocumentDetailsComponent.State {

    override fun invoke(state: ShipmentDocumentDetailsComponent.State): ShipmentDocumentDetailsComponent.State =
        state.copy(isLoading = false)
}
