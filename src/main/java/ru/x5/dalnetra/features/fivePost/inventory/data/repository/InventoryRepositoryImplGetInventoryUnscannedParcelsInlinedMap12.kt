/*
 * Passes each received value unchanged to the wrapped collector, suspending until that emit
 * returns.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.repository

import kotlinx.coroutines.flow.FlowCollector

class InventoryRepositoryImplGetInventoryUnscannedParcelsInlinedMap12<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value)
}
