/*
 * Connects the bags-to-obtain list to UnaMigrationNetworkBoundResource. The local DAO supplies the
 * stored list as a flow, the API fetches a report for the repository's store, and the mapped
 * report is handed to the DAO's replaceAll.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.wrapper.FivePostBagToObtainWrapper
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationNetworkBoundResource
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.ReportObtainResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.mapper.ReportObtainContentToBagEntityWrapperMapper

internal class BagsToObtainResource(private val repository: ObtainBagsRepositoryImpl) :
    UnaMigrationNetworkBoundResource<ReportObtainResponse, List<FivePostBagToObtainWrapper>>() {
    override fun loadFromDb(): Flow<List<FivePostBagToObtainWrapper>> {
        return repository.bagToObtainDao.loadBagsToObtain()
    }

    override suspend fun createNetworkCall(): ReportObtainResponse {
        return repository.api.getBagsToObtain(repository.storeId(), 999, null)
    }

    override suspend fun saveNetworkCallResult(item: ReportObtainResponse) {
        // Each bag keeps its position in the response as its ordered number
        val bags = item.content.mapIndexed {
                index, content ->
                ReportObtainContentToBagEntityWrapperMapper.invoke(index, content)
            }
        // For content [a, b, c] the mapper receives indices 0, 1 and 2; an empty content list
        // reaches replaceAll as an empty list.
        repository.bagToObtainDao.replaceAll(bags)
    }
}
