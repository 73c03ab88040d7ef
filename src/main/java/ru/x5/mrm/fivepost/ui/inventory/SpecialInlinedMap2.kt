/*
 * Turns a flow of optional inventory ids into a flow of unscanned-parcel resources. It works as a
 * hand-written map operator: each upstream value is turned into a resource by the view model's
 * repository and emitted straight to the downstream collector, in the same order.
 */
package ru.x5.mrm.fivepost.ui.inventory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostInventoryUnscannedParcelEntity
import ru.x5.mrm.fivepost.data.api.response.UnscannedInventoryParcelResponse

class SpecialInlinedMap2(private val flow: Flow<String?>, private val model:FivePostInventoryViewModel):  Flow<NetworkBoundResource<List<UnscannedInventoryParcelResponse>, List<FivePostInventoryUnscannedParcelEntity>>?> {
    override suspend fun collect(collector: FlowCollector<NetworkBoundResource<List<UnscannedInventoryParcelResponse>, List<FivePostInventoryUnscannedParcelEntity>>?>) {
        // Upstream collection starts only when this flow is collected, and each downstream emit
        // suspends the upstream until it returns.
        flow.collect(object : FlowCollector<String?>{
            override suspend fun emit(value: String?) {
                // Without an inventory id there is no resource to load
                collector.emit(value?.let { model.fivePostRepository.getInventoryUnscannedParcels(it) })
            }
        })
    }
}
