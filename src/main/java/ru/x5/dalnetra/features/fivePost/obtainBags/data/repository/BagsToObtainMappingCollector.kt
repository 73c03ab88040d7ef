/*
 * Converts a stream of database wrapper resources into domain bag resources, one value at a time,
 * and passes each to a downstream collector.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.database.entities.wrapper.FivePostBagToObtainWrapper
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.obtainBags.data.mapper.BagToObtainEntityMapper
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.model.BagToObtain

class BagsToObtainMappingCollector<T>(
    private val collector: FlowCollector<Resource<List<BagToObtain>>>
) : FlowCollector<T> {

    /**
     * The Resource variant and its error are kept as they were; only the data list is mapped.
     */
    override suspend fun emit(value: T) {
        // The cast is unchecked because generic types are erased, so a wrong element type fails
        // only when the mapper reads it.
        val data = value as Resource<List<FivePostBagToObtainWrapper>>
        // Loading and Error may carry null data, which stays null; Success always has a list to
        // map.
        val result = when (data) {
            is Resource.Loading -> Resource.Loading(data.data?.map(BagToObtainEntityMapper::invoke))
            is Resource.Result.Success -> Resource.Result.Success(
                data.data.map(BagToObtainEntityMapper::invoke),
                data.error
            )
            is Resource.Result.Error -> Resource.Result.Error(
                data.data?.map(BagToObtainEntityMapper::invoke),
                data.error
            )
        }
        collector.emit(result)
    }

}
