/*
 * Exposes an inventory resource flow as a flow of entity ids, running each collection on the
 * upstream flow through InventoryIdCollector, so upstream exceptions reach the caller.
 */
package ru.x5.mrm.fivepost.ui.inventory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostInventoryEntity

class InventoryIdFlow(
        private val flow: Flow<NetworkBoundResource.Resource<FivePostInventoryEntity?>>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(InventoryIdCollector(collector))
    }
}
