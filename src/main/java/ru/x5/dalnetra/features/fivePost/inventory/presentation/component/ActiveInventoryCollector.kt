/*
 * Turns each inventory component state into a Boolean that is true only while that state holds a
 * non-null active inventory.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import kotlinx.coroutines.flow.FlowCollector

internal class ActiveInventoryCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<UnaMigrationInventoryComponent.State> {
    override suspend fun emit(value: UnaMigrationInventoryComponent.State) {
        collector.emit(value.activeInventory != null)
    }
}
