package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import kotlinx.coroutines.flow.FlowCollector

// Passes the id of each state's active inventory downstream.
class ActiveInventoryIdCollector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<UnaMigrationInventoryComponent.State> {
    override suspend fun emit(value: UnaMigrationInventoryComponent.State) {
        // Null is passed on when there is no active inventory. Repeated ids are not filtered here.
        downstream.emit(value.activeInventory?.id)
    }
}
