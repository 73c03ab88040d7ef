/*
 * Turns a flow of resources holding a stored bag wrapper into a flow of resources holding the
 * domain bag. Each collection collects the wrapped flow afresh and re-emits every value after
 * mapping it.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper.BagWrapperToDomainMapper
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBag

internal class ReturnBagMappedFlow(
    private val flow: Flow<Resource<FivePostReturnToDistributionBagWrapper>>
) : Flow<Resource<ReturnToDistributionBag>> {
    /**
     * One mapped value is emitted per upstream value, in the same order, and failures from the
     * wrapped flow propagate out of collect.
     */
    override suspend fun collect(collector: FlowCollector<Resource<ReturnToDistributionBag>>)  {
        flow.collect { value ->
            collector.emit(value.toDomain())
        }
    }

    /**
     * Keeps the resource kind and its error; Success maps its data without a null check, while
     * Loading and Error leave null data null.
     */
    private fun Resource<FivePostReturnToDistributionBagWrapper>.toDomain() = when (this) {
        is Resource.Loading -> Resource.Loading(
            data = this.data?.let { BagWrapperToDomainMapper.invoke(it) },
        )
        is Resource.Result.Success -> Resource.Result.Success(
            data = this.data.let { BagWrapperToDomainMapper.invoke(it) },
            error = this.error,
        )
        is Resource.Result.Error -> Resource.Result.Error(
            data = this.data?.let { BagWrapperToDomainMapper.invoke(it) },
            error = this.error,
        )
    }
}
