/*
 * Sits between a resource flow and a point info collector such as PointInfoCollector, unwrapping
 * each resource so the downstream collector gets plain point info.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostPointInfoEntity

class PointInfoNotNullCollector(private val collector: FlowCollector<FivePostPointInfoEntity>) :
    FlowCollector<NetworkBoundResource.Resource<FivePostPointInfoEntity>> {
    override suspend fun emit(value: NetworkBoundResource.Resource<FivePostPointInfoEntity>) {
        // Resources without data are skipped
        value.data?.let { collector.emit(it) }
    }

}
