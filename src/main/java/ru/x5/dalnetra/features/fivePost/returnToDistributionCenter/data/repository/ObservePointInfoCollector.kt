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
        // A null entity passes through as null in every state; the mapper only runs on present
        // data.
        val out = when (value) {
            is Resource.Loading -> Resource.Loading(data = value.data?.let(PointInfoEntityMapper))
            is Resource.Result.Success -> Resource.Result.Success(value.data.let(PointInfoEntityMapper), value.error)
            is Resource.Result.Error -> Resource.Result.Error(value.data?.let(PointInfoEntityMapper), value.error)
        }
        downstream.emit(out)
    }
}
