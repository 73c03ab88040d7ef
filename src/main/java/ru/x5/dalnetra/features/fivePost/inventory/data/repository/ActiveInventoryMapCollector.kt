/*
 * Maps each incoming entity resource to the matching domain resource and forwards it downstream,
 * keeping its Loading, Success or Error state and its error unchanged.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.repository

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.database.entities.FivePostInventoryEntity
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.inventory.data.mapper.toDomain
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.Inventory

internal class ActiveInventoryMapCollector(
    private val collector: FlowCollector<Resource<Inventory?>>
) : FlowCollector<Resource<FivePostInventoryEntity?>> {
    override suspend fun emit(value: Resource<FivePostInventoryEntity?>) {
        val inventoryResource = when (value) {
            is Resource.Loading -> Resource.Loading(data = value.data?.toDomain())
            is Resource.Result.Success -> Resource.Result.Success(value.data?.toDomain(), value.error)
            is Resource.Result.Error -> Resource.Result.Error(value.data?.toDomain(), value.error)
        }

        collector.emit(inventoryResource)
    }
}
