/*
 * Unwraps each store summary resource and forwards only its entity to the wrapped downstream
 * collector.
 */
package ru.x5.mrm.fivepost.ui.obtainBags

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity

class StoreSummaryMapNotNullCollector(
    private val collector: FlowCollector<FivePostStoreSummaryEntity>,
) : FlowCollector<NetworkBoundResource.Resource<FivePostStoreSummaryEntity>> {
    override suspend fun emit(value: NetworkBoundResource.Resource<FivePostStoreSummaryEntity>) {
        // Resources with null data are skipped, so downstream receives only present summaries.
        value.data?.let { collector.emit(it) }
    }
}
