/*
 * Presents the store-summary resource stream as a Flow of domain models, passing on every emission
 * in its original order.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.database.entities.FivePostStoreSummaryEntity
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.model.StoreSummary

class StoreSummaryMapFlow(
    private val upstream: Flow<Resource<FivePostStoreSummaryEntity?>>
) : Flow<Resource<StoreSummary?>> {
    /**
     * Each call to collect starts a fresh upstream collection through a new
     * StoreSummaryMapCollector, so mapping happens only while something collects.
     */
    override suspend fun collect(collector: FlowCollector<Resource<StoreSummary?>>) =
        upstream.collect(StoreSummaryMapCollector(collector))
}
