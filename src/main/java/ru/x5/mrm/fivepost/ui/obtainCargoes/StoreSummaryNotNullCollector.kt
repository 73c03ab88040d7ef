/*
 * Passes the store summary inside each resource to the wrapped collector. When a resource's data
 * is null, emit returns without calling the downstream collector, so that collector never receives
 * null.
 */
package ru.x5.mrm.fivepost.ui.obtainCargoes

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity

class StoreSummaryNotNullCollector(private val collector: FlowCollector<FivePostStoreSummaryEntity>) :
    FlowCollector<NetworkBoundResource.Resource<FivePostStoreSummaryEntity?>> {
    override suspend fun emit(value: NetworkBoundResource.Resource<FivePostStoreSummaryEntity?>) {
        value.data?.let {
            collector.emit(it)
        }
    }
}
