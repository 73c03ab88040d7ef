package ru.x5.dalnetra.features.fivePost.inventory.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo

/**
 * Maps one Flow<Resource<Entity>> to another Flow<Resource<Domain>> preserving
 * the surrounding Loading/Success/Error wrapper. Used by the repository to
 * convert stored point info entities to domain types.
 */
class InventoryRepositoryImplGetPointInfoInlinedMap1(
    private val sourceFlow: Flow<Resource<FivePostPointInfoEntity?>>,
) : Flow<Resource<PointInfo?>> {
    /**
     * Each collect starts a new collection of sourceFlow; nothing is cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<Resource<PointInfo?>>) {
        // Every entity resource is mapped before it reaches the collector; source exceptions reach
        // the caller.
        sourceFlow.collect(InventoryRepositoryImplGetPointInfoInlinedMap12(collector))
    }
}
