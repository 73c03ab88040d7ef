/*
 * Converts a flow of resources holding lists of stored bag wrappers into a flow of resources
 * holding lists of domain bags. Every collection starts a fresh collection of the wrapped flow and
 * re-emits each value once mapped.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper.BagWrapperToDomainMapper
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBag

internal class ReturnBagsMappedFlow(
    private val flow: Flow<Resource<List<FivePostReturnToDistributionBagWrapper>>>
) : Flow<Resource<List<ReturnToDistributionBag>>> {
    /**
     * Mapping runs for each upstream value as it arrives, and failures from the wrapped flow
     * propagate out of collect.
     */
    override suspend fun collect(collector: FlowCollector<Resource<List<ReturnToDistributionBag>>>)  {
        flow.collect { value ->
            collector.emit(value.toDomain())
        }
    }


    /**
     * Each list is mapped element by element, keeping order and length, so an empty list stays
     * empty; Loading and Error keep a null list null, and the error passes through unchanged.
     */
    private fun Resource<List<FivePostReturnToDistributionBagWrapper>>.toDomain() = when (this) {
        is Resource.Loading -> Resource.Loading(
            data = this.data?.map { BagWrapperToDomainMapper.invoke(it) },
        )
        is Resource.Result.Success -> Resource.Result.Success(
            data = this.data.map { BagWrapperToDomainMapper.invoke(it) },
            error = this.error,
        )
        is Resource.Result.Error -> Resource.Result.Error(
            data = this.data?.map { BagWrapperToDomainMapper.invoke(it) },
            error = this.error,
        )
    }
}
