/*
 * Exposes a resource flow as a flow of non-null store summaries, so downstream operators such as
 * combine never receive a missing summary.
 */
package ru.x5.mrm.fivepost.ui.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.core.network.NetworkBoundResource.Resource
import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity

internal class StoreSummaryNotNullFlow(
    private val source: Flow<Resource<FivePostStoreSummaryEntity>>
) : Flow<FivePostStoreSummaryEntity> {

    override suspend fun collect(collector: FlowCollector<FivePostStoreSummaryEntity>) {
        // Each call to collect starts a new collection of source.
        source.collect(StoreSummaryNotNullCollector(collector))
    }
}
