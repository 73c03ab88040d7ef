/*
 * Converts a stream of resource-wrapped entity lists into resource-wrapped lists of return
 * parcels. Each emission keeps its loading, success or error state and its error. Only the payload
 * is mapped before it is forwarded to the wrapped downstream collector.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper.ParcelEntityToDomainMapper
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionParcel

class ObserveParcelsToReturnCollector<E>(
    private val downstream: FlowCollector<Resource<List<ReturnToDistributionParcel>>>
) : FlowCollector<Resource<List<E>>> {

    // Upstream elements are parcel entities; the mapper converts each one to the domain model.
    @Suppress("UNCHECKED_CAST")
    private val mapper = ParcelEntityToDomainMapper as (E) -> ReturnToDistributionParcel

    override suspend fun emit(value: Resource<List<E>>) {
        // Loading and Error may carry no data, which stays null. Success always has a list, mapped
        // element by element. For example, Error(null, e) becomes Error(null, e).
        val out = when (value) {
            is Resource.Loading -> Resource.Loading(data = value.data?.map(mapper))
            is Resource.Result.Success -> Resource.Result.Success(value.data.map(mapper), value.error)
            is Resource.Result.Error -> Resource.Result.Error(value.data?.map(mapper), value.error)
        }
        // Emission runs in the upstream's coroutine, so upstream is suspended until the downstream
        // consumer has handled this value.
        downstream.emit(out)
    }
}
