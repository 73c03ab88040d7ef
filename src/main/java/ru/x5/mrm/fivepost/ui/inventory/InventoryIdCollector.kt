/*
 * Adapts a collector of inventory ids so it can take inventory resources, forwarding only the id
 * of each resource's entity.
 */
package ru.x5.mrm.fivepost.ui.inventory

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostInventoryEntity

class InventoryIdCollector(
        private val collector: FlowCollector<String?>
) : FlowCollector<NetworkBoundResource.Resource<FivePostInventoryEntity?>> {

    override suspend fun emit(value: NetworkBoundResource.Resource<FivePostInventoryEntity?>) {
        // Null is emitted when the resource carries no entity.
        collector.emit(value.data?.id)
    }
}
