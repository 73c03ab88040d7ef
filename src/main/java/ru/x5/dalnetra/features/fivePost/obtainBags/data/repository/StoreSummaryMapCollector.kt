/*
 * Turns a stream of database resources holding a store-summary entity into resources holding the
 * StoreSummary domain model, keeping each one's Loading, Error or Success state.
 * StoreSummaryMapFlow places this collector in front of the real one, so every upstream value is
 * mapped here first.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.database.entities.FivePostStoreSummaryEntity
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.model.StoreSummary
import ru.x5.dalnetra.features.fivePost.obtainBags.data.mapper.StoreSummaryEntityMapper

// Maps the data of each database resource to the domain model, keeping its state and error.
class StoreSummaryMapCollector<T>(
    private val downstream: FlowCollector<Resource<StoreSummary?>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be a Resource; generic arguments are erased, so only that outer type is
        // checked here, and anything else throws ClassCastException.
        val entity = value as Resource<FivePostStoreSummaryEntity?>
        // A null entity maps to null without calling the mapper, e.g. Loading(null) stays
        // Loading(null); the error field is copied for both Error and Success.
        downstream.emit(
            when (entity) {
                is Resource.Loading -> Resource.Loading(entity.data?.let(StoreSummaryEntityMapper::invoke))
                is Resource.Result.Error -> Resource.Result.Error(entity.data?.let(StoreSummaryEntityMapper::invoke), entity.error)
                is Resource.Result.Success -> Resource.Result.Success(entity.data?.let(StoreSummaryEntityMapper::invoke), entity.error)
            }
        )
    }
}
