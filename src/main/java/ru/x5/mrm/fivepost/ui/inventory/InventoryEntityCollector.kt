/*
 * Adapts a collector of bare inventory entities so it can take resource wrappers, passing on only
 * the data payload of each emitted resource.
 */
package ru.x5.mrm.fivepost.ui.inventory

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostInventoryEntity

class InventoryEntityCollector(
        val collector: FlowCollector<FivePostInventoryEntity?>
) : FlowCollector<NetworkBoundResource.Resource<FivePostInventoryEntity?>> {

    override suspend fun emit(value: NetworkBoundResource.Resource<FivePostInventoryEntity?>) {
        // A resource with no data is forwarded as null, and nothing else from the wrapper reaches
        // the downstream collector.
        collector.emit(value.data)
    }
}
