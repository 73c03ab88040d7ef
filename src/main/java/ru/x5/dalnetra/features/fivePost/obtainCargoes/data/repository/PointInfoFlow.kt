/*
 * Adapts a flow of resource states carrying point-info entities into a flow carrying the PointInfo
 * model, by collecting the source through a PointInfoCollector wrapped around the downstream
 * collector.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo

internal class PointInfoFlow(
    private val flow: Flow<Resource<FivePostPointInfoEntity>>
) : Flow<Resource<PointInfo>> {
    /**
     * Every call collects the wrapped flow anew, so each collector gets its own upstream run.
     */
    override suspend fun collect(collector: FlowCollector<Resource<PointInfo>>) =
        flow.collect(PointInfoCollector(collector))
}
