/*
 * Turns a stream of database resources holding a point-info entity into resources holding the
 * PointInfo domain model, keeping each one's Loading, Error or Success state. PointInfoMapFlow
 * places this collector in front of the real one, so every upstream value is mapped here first.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.obtainBags.data.mapper.PointInfoEntityMapper

// Maps the data of each database resource to the domain model, keeping its state and error.
class PointInfoMapCollector<T>(
    private val downstream: FlowCollector<Resource<PointInfo?>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be a Resource; type arguments are erased, so the cast checks only that
        // outer type, and any other value throws ClassCastException.
        val entity = value as Resource<FivePostPointInfoEntity?>
        // Null data stays null and the mapper is skipped, so Loading(null) becomes Loading(null);
        // Success carries its error field across just as Error does.
        downstream.emit(
            when (entity) {
                is Resource.Loading -> Resource.Loading(entity.data?.let(PointInfoEntityMapper::invoke))
                is Resource.Result.Error -> Resource.Result.Error(entity.data?.let(PointInfoEntityMapper::invoke), entity.error)
                is Resource.Result.Success -> Resource.Result.Success(entity.data?.let(PointInfoEntityMapper::invoke), entity.error)
            }
        )
    }
}
