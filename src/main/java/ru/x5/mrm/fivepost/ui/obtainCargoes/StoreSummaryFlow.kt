/*
 * Turns a flow of store-summary resources into a flow of plain summaries. Collecting it collects
 * the upstream flow through StoreSummaryNotNullCollector, so each upstream resource with null data
 * is skipped, not emitted.
 */
package ru.x5.mrm.fivepost.ui.obtainCargoes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity

class StoreSummaryFlow(private val flow: Flow<NetworkBoundResource.Resource<FivePostStoreSummaryEntity?>>) :
    Flow<FivePostStoreSummaryEntity> {
    override suspend fun collect(collector: FlowCollector<FivePostStoreSummaryEntity>) {
        flow.collect(StoreSummaryNotNullCollector(collector))
    }
}
