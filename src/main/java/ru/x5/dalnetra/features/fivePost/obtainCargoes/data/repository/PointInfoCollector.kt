/*
 * Converts each resource of a possibly missing point entity into the matching resource of domain
 * point info and forwards it to the wrapped collector. Every emit casts the incoming value, keeps
 * the resource subtype and error, maps the data only when it is present, and emits once.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.mapper.PointInfoEntityMapper

/**
 * Maps resources of the stored point entity to resources of the domain point info and passes them on.
 */
@Suppress("UNCHECKED_CAST")
internal class PointInfoCollector<in T>(
    private val collector: FlowCollector<Resource<PointInfo>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The entity may be null in every subtype, Success included.
        val newValue = value as Resource<FivePostPointInfoEntity?>

        // Typed as PointInfo? because a null entity maps to null data; for example, Success with
        // no stored point stays Success with null data.
        val emittedValue: Resource<PointInfo?> = when (newValue) {
            is Resource.Loading -> Resource.Loading(
                data = newValue.data?.let(PointInfoEntityMapper::invoke)
            )
            is Resource.Result -> when (newValue) {
                is Resource.Result.Success -> Resource.Result.Success(
                    data = newValue.data?.let(PointInfoEntityMapper::invoke),
                    error = newValue.error
                )
                is Resource.Result.Error -> Resource.Result.Error(
                    data = newValue.data?.let(PointInfoEntityMapper::invoke),
                    error = newValue.error
                )
            }
        }

        // This cast removes nullability only at compile time; generics are erased, so null data
        // still reaches the collector.
        collector.emit(emittedValue as Resource<PointInfo>)
    }
}
