/*
 * Presents the point-info resource stream as a Flow of domain models without changing its
 * emissions or their order.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo

class PointInfoMapFlow(
    private val upstream: Flow<Resource<FivePostPointInfoEntity?>>
) : Flow<Resource<PointInfo?>> {
    /**
     * Each collect starts its own upstream collection wrapped in a new PointInfoMapCollector, so
     * nothing is mapped until something collects.
     */
    override suspend fun collect(collector: FlowCollector<Resource<PointInfo?>>) =
        upstream.collect(PointInfoMapCollector(collector))
}
