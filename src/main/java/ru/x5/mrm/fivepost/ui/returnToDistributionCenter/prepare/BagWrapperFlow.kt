/*
 * Turns a flow of network-bound resources into a flow of their bag wrapper data, so collectors see
 * only the payload.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.wrapper.FivePostReturnToDistributionBagWrapper

class BagWrapperFlow(private val upstream: Flow<NetworkBoundResource.Resource<FivePostReturnToDistributionBagWrapper>>) :
    Flow<FivePostReturnToDistributionBagWrapper> {

    override suspend fun collect(collector: FlowCollector<FivePostReturnToDistributionBagWrapper>) {
        // Each collect call starts its own upstream collection, wrapping the caller's collector in
        // ResourceDataCollector.
        upstream.collect(ResourceDataCollector(collector))
    }

}
