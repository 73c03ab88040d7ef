/*
 * Maps each resource of unscanned parcel entity lists to a resource of the mapped list and
 * forwards it, keeping state and error.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.repository

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.database.entities.FivePostInventoryUnscannedParcelEntity
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.inventory.data.mapper.toDomain

internal class InventoryUnscannedParcelsMapCollector<T>(
    private val collector: FlowCollector<Resource<List<T>>>
) : FlowCollector<Resource<List<FivePostInventoryUnscannedParcelEntity>>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Resource<List<FivePostInventoryUnscannedParcelEntity>>) {
        val mapResource = when (value) {
            is Resource.Loading -> Resource.Loading(data = value.data?.map { it.toDomain() as T }) as Resource<List<T>>
            is Resource.Result.Success -> Resource.Result.Success(value.data.map { it.toDomain() as T }, value.error) as Resource<List<T>>
            is Resource.Result.Error -> Resource.Result.Error(value.data?.map { it.toDomain() as T }, value.error) as Resource<List<T>>
        }

        collector.emit(mapResource)
    }
}
