/*
 * Maps a stream of resource-wrapped point-info entities into resource-wrapped point info. The
 * state and error are kept, and the entity is run through the entity mapper when present.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper.PointInfoEntityMapper

class ObservePointInfoCollector(
    private val downstream: FlowCollector<Resource<PointInfo>>,
) : FlowCollector<Resource<FivePostPointInfoEntity>> {

    override suspend fun emit(value: Resource<FivePostPointInfoEntity>) {
        // Widening to a nullable payload lets every branch use the same safe call. A missing
        // entity then yields null instead of invoking the mapper.
        val input: Resource<FivePostPointInfoEntity?> = value
        val out: Resource<PointInfo?> = when (input) {
            is Resource.Loading -> Resource.Loading(data = input.data?.let(PointInfoEntityMapper))
            is Resource.Result.Success -> Resource.Result.Success(input.data?.let(PointInfoEntityMapper), input.error)
            is Resource.Result.Error -> Resource.Result.Error(input.data?.let(PointInfoEntityMapper), input.error)
        }
        // The cast back is unchecked and erased at runtime. A null payload reaches downstream as
        // null even though the declared type is non-null.
        @Suppress("UNCHECKED_CAST")
        downstream.emit(out as Resource<PointInfo>)
    }
}
