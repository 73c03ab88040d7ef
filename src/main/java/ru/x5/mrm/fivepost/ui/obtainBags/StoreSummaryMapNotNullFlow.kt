/*
 * Presents a resource flow of store summaries as a plain flow of entities. Each collection
 * subscribes upstream through StoreSummaryMapNotNullCollector, which drops resources lacking data.
 */
package ru.x5.mrm.fivepost.ui.obtainBags

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity

class StoreSummaryMapNotNullFlow(
    private val flow: Flow<NetworkBoundResource.Resource<FivePostStoreSummaryEntity>>,
) : Flow<FivePostStoreSummaryEntity> {

    override suspend fun collect(collector: FlowCollector<FivePostStoreSummaryEntity>) {
        flow.collect(StoreSummaryMapNotNullCollector(collector))
    }

}
