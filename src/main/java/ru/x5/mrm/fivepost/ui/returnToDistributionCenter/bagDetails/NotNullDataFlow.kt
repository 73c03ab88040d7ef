/*
 * Wraps a flow of bag resources so collectors receive only the non-null bag wrappers, by passing a
 * NotNullDataCollector to the upstream flow. Each collect call starts a new upstream collection.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.wrapper.FivePostReturnToDistributionBagWrapper

internal class NotNullDataFlow(
    private val upstream: Flow<NetworkBoundResource.Resource<FivePostReturnToDistributionBagWrapper?>>
) : Flow<FivePostReturnToDistributionBagWrapper> {

    override suspend fun collect(collector: FlowCollector<FivePostReturnToDistributionBagWrapper>) =
        upstream.collect(
            NotNullDataCollector(collector)
        )
}
