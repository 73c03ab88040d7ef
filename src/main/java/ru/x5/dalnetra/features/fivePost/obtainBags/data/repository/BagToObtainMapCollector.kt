/*
 * Adapts a flow collector so that each Resource carrying a stored bag wrapper becomes a Resource
 * carrying a domain BagToObtain before it is passed to the downstream collector. The Resource kind
 * and its error are kept as they are. Only the data is converted through BagToObtainEntityMapper,
 * and null data stays null.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.database.entities.wrapper.FivePostBagToObtainWrapper
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.obtainBags.data.mapper.BagToObtainEntityMapper
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.model.BagToObtain

class BagToObtainMapCollector<T>(private val downstream: FlowCollector<Resource<BagToObtain?>>):
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every upstream value is read as a Resource of a bag wrapper, whatever T is declared to
        // be.
        val result = value as Resource<FivePostBagToObtainWrapper>

        // Loading has no error to carry, so only the Success and Error branches copy the error
        // across.
        val mappedResult = when (result) {
            is Resource.Result.Success -> Resource.Result.Success(
                data = result.data?.let {
                    BagToObtainEntityMapper.invoke(it)
                },
                error = result.error
            )
            is Resource.Loading -> Resource.Loading(result.data?.let {
                BagToObtainEntityMapper.invoke(
                    it
                )
            })
            is Resource.Result.Error -> Resource.Result.Error(
                data = result.data?.let {
                    BagToObtainEntityMapper.invoke(it)
                },
                error = result.error
            )
        }

        // The mapped Resource is emitted in the caller's coroutine, so the downstream collector
        // sees values in the same order the source produced them.
        downstream.emit(mappedResult)
    }
}
