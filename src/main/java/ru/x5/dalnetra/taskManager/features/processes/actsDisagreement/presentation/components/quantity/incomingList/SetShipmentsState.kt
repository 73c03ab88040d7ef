/*
 * State reducer that stores a fetched shipment list: each instance holds one list and returns a
 * state copy with `shipment` set to it, keeping the other fields.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationInvoice

internal class SetShipmentsState(
    private val shipments: List<UnaMigrationInvoice>
) : (UnaMigrationIncomingListComponent.State) -> UnaMigrationIncomingListComponent.State {
    override fun invoke(
        state: UnaMigrationIncomingListComponent.State
    ): UnaMigrationIncomingListComponent.State {
        // Once `shipment` is non-null, `handleCreateActWithError` reuses this list instead of
        // fetching.
        return state.copy(
            shipment = shipments
        )
    }
}
