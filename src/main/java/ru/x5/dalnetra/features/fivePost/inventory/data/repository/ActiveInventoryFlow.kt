/*
 * Adapts a flow of resources holding an inventory entity into a flow of domain inventory
 * resources.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.database.entities.FivePostInventoryEntity
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.Inventory

internal class ActiveInventoryFlow(
    private val flow: Flow<Resource<FivePostInventoryEntity?>>
) : Flow<Resource<Inventory?>> {
    override suspend fun collect(collector: FlowCollector<Resource<Inventory?>>) {
        // Nothing runs until collect; each upstream value passes through the mapping collector to
        // the caller.
        flow.collect(ActiveInventoryMapCollector(collector))
    }
}
