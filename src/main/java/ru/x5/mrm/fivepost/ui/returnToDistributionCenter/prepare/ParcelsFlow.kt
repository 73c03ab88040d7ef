/*
 * Unwraps a flow of parcel-list resources into a flow of bare parcel lists, which a collector such
 * as ParcelsCollector can feed into the view model.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostReturnToDistributionParcelEntity

class ParcelsFlow(private val upstream: Flow<NetworkBoundResource.Resource<List<FivePostReturnToDistributionParcelEntity>>>) :
    Flow<List<FivePostReturnToDistributionParcelEntity>> {
    override suspend fun collect(collector: FlowCollector<List<FivePostReturnToDistributionParcelEntity>>) {
        // Each collect call starts its own upstream collection through ParcelsResourceCollector.
        upstream.collect(ParcelsResourceCollector(collector))
    }

}
