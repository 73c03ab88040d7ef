/*
 * Wraps an entity-list flow so that collectors receive domain parcel lists.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionParcel

class ObserveParcelsToReturnFlow<E>(
    private val upstream: Flow<Resource<List<E>>>
) : Flow<Resource<List<ReturnToDistributionParcel>>> {

    override suspend fun collect(collector: FlowCollector<Resource<List<ReturnToDistributionParcel>>>) {
        // Each collect call starts its own upstream collection with a fresh converting collector.
        // Mapping therefore runs separately for every subscriber.
        upstream.collect(
            ObserveParcelsToReturnCollector(
                downstream = collector
            )
        )
    }
}
