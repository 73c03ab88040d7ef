/*
 * Turns a flow of resource states carrying store summary entities into one carrying StoreSummary
 * models, by collecting the source through a StoreSummaryMapCollector.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.database.entities.FivePostStoreSummaryEntity
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.model.StoreSummary

internal class StoreSummaryFlow(
    private val flow: Flow<Resource<FivePostStoreSummaryEntity>>
) : Flow<Resource<StoreSummary>> {
    /**
     * The collector maps the data of each Loading, Success or Error state, keeps the error and
     * passes a missing entity on as null.
     */
    override suspend fun collect(collector: FlowCollector<Resource<StoreSummary>>) =
        flow.collect(StoreSummaryMapCollector(collector))
}
