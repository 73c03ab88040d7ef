package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.repository

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.database.entities.FivePostStoreSummaryEntity
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.model.StoreSummary
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.mapper.StoreSummaryEntityMapper

internal class StoreSummaryMapCollector<T>(
    private val collector: FlowCollector<Resource<StoreSummary>>
) : FlowCollector<T> {

    // Maps the entity carried by each resource state to the domain model, keeping the state and error.
    override suspend fun emit(value: T) {
        // Only the Resource type is checked at runtime here. A value carrying another entity type
        // would fail later, inside the mapper. The summary row may be missing, so data may be null
        // even in Success, and passes on as null, as in PointInfoCollector.
        val data: Resource<StoreSummary?> = when (val input = value as Resource<FivePostStoreSummaryEntity?>) {
            is Resource.Loading -> Resource.Loading(
                data = input.data?.let(StoreSummaryEntityMapper::invoke)
            )

            is Resource.Result.Success -> Resource.Result.Success(
                data = input.data?.let(StoreSummaryEntityMapper::invoke),
                error = input.error
            )

            is Resource.Result.Error -> Resource.Result.Error(
                data = input.data?.let(StoreSummaryEntityMapper::invoke),
                error = input.error
            )
        }
        // Exactly one mapped value is emitted per input, in the same order.
        collector.emit(data as Resource<StoreSummary>)
    }
}
