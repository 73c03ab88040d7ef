/*
 * Wraps a flow of resource states holding stored bag wrappers and re-emits each state as the same
 * kind of state holding the domain bag. Loading, Success and Error keep their kind and error, and
 * only the data is converted through the mapper.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper.BagWrapperToDomainMapper
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBag

internal class BagResourceMapFlow(
    private val source: Flow<Resource<FivePostReturnToDistributionBagWrapper>>
) : Flow<Resource<ReturnToDistributionBag>> {
    /**
     * Each call to collect collects the source anew, so every collector gets its own pass over the
     * source.
     */
    override suspend fun collect(collector: FlowCollector<Resource<ReturnToDistributionBag>>) {
        source.collect {
            // The cast's generic argument is erased at runtime, so it goes unchecked; the
            // suppression silences that warning.
            @Suppress("UNCHECKED_CAST")
            collector.emit(
                when(it) {
                    is Resource.Loading -> {
                        // Null data stays null without calling the mapper, which the Success and
                        // Error branches also follow.
                        Resource.Loading(
                            data = it.data?.let { box -> BagWrapperToDomainMapper.invoke(box) }
                        )
                    }
                    is Resource.Result.Success -> {
                        Resource.Result.Success(
                            data = it.data?.let { box -> BagWrapperToDomainMapper.invoke(box) },
                            error = it.error
                        )
                    }
                    is Resource.Result.Error -> {

                        Resource.Result.Error(
                            data = it.data?.let { box -> BagWrapperToDomainMapper.invoke(box) },
                            error = it.error
                        )
                    }
                } as Resource<ReturnToDistributionBag>
            )
        }
    }
}
