package ru.x5.dalnetra.features.fivePost.inventory.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.inventory.data.mapper.toDomain

/** Converts each emitted entity resource to a [PointInfo] resource, keeping its state and error. */
class InventoryRepositoryImplGetPointInfoInlinedMap12(
    private val collector: FlowCollector<Resource<PointInfo?>>,
) : FlowCollector<Resource<FivePostPointInfoEntity?>> {
    override suspend fun emit(value: Resource<FivePostPointInfoEntity?>) {
        // A null entity stays null in every state, and Success and Error also keep their error
        // field.
        val resource: Resource<PointInfo?> = when (value) {
            is Resource.Loading -> Resource.Loading(value.data?.toDomain())
            is Resource.Result.Success -> Resource.Result.Success(value.data?.toDomain(), value.error)
            is Resource.Result.Error -> Resource.Result.Error(value.data?.toDomain(), value.error)
        }
        collector.emit(resource)
    }
}
