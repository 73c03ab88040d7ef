package ru.x5.dalnetra.features.fivePost.inventory.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.InventoryUnscannedParcel

/**
 * Flow for `getInventoryUnscannedParcels`: collects the source flow and passes
 * every emitted value to the downstream collector through a wrapping collector.
 */
class InventoryRepositoryImplGetInventoryUnscannedParcelsInlinedMap1(
    private val sourceFlow: Flow<Resource<out List<InventoryUnscannedParcel>>>,
) : Flow<Resource<out List<InventoryUnscannedParcel>>> {
    /**
     * Collecting is cold: each call starts a new collection of sourceFlow, and nothing is shared
     * between collectors.
     */
    override suspend fun collect(collector: FlowCollector<Resource<out List<InventoryUnscannedParcel>>>) {
        // Values pass through unchanged, and exceptions from the source reach the caller.
        sourceFlow.collect(InventoryRepositoryImplGetInventoryUnscannedParcelsInlinedMap12(collector))
    }
}
