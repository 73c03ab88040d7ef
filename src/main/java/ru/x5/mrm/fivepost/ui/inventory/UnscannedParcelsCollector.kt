/*
 * Adapts a collector of unscanned parcel lists so it can take resource wrappers, passing on only
 * each resource's data list.
 */
package ru.x5.mrm.fivepost.ui.inventory

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostInventoryUnscannedParcelEntity

class UnscannedParcelsCollector(
        val collector: FlowCollector<List<FivePostInventoryUnscannedParcelEntity>?>
) : FlowCollector<NetworkBoundResource.Resource<List<FivePostInventoryUnscannedParcelEntity>?>> {

    override suspend fun emit(value: NetworkBoundResource.Resource<List<FivePostInventoryUnscannedParcelEntity>?>) {
        // A resource without data is forwarded as null, not as an empty list.
        collector.emit(value.data)
    }
}
