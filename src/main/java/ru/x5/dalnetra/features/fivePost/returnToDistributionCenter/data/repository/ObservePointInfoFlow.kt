/*
 * Wraps a point-info entity flow so that collectors receive mapped point info.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo

class ObservePointInfoFlow(
    private val upstream: Flow<Resource<FivePostPointInfoEntity>>,
) : Flow<Resource<PointInfo>> {

    override suspend fun collect(collector: FlowCollector<Resource<PointInfo>>) {
        // Each collect call subscribes to upstream anew through a fresh mapping collector,
        // forwarding every converted emission to the caller.
        upstream.collect(
            ObservePointInfoCollector(
                downstream = collector
            )
        )
    }
}
