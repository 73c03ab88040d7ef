/*
 * Keeps the current store's prepare bags by giving NetworkBoundResource a DAO flow, an API fetch
 * keyed by the store number and a save step, all reached through FivePostRepository. The read and
 * the write both pass the PREPARE bag type to the bags DAO.
 */
package ru.x5.mrm.fivepost.data.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostReturnToDistributionBagEntity
import ru.x5.mrm.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.mrm.fivepost.data.api.response.ActualBagsResponse
import ru.x5.mrm.fivepost.data.mapper.FivePostReturnToDistributionBagWrapperMapper

class FivePostRepositoryReturnToDistributionPrepareBags(
    private val repository: FivePostRepository
) : NetworkBoundResource<ActualBagsResponse, List<FivePostReturnToDistributionBagWrapper>>() {

    /**
     * This one value is used by loadBags, by each mapper input and by replaceAll, so the read, the
     * mapping and the write all name the same bag kind.
     */
    private val type = FivePostReturnToDistributionBagEntity.Type.PREPARE

    override fun loadFromDb(): Flow<List<FivePostReturnToDistributionBagWrapper>> {
        return repository.fivePostReturnToDistributionBagsDao.loadBags(type)
    }

    override suspend fun createNetworkCall(): ActualBagsResponse {
        return repository.fivePostApi.getPrepareBagsList(repository.getStoreNumber(), 999)
    }

    /**
     * A null response is ignored. Otherwise each entry of content is wrapped with its list
     * position and the type, so the first bag gets index 0. The list is then written with one
     * replaceAll call for this type.
     */
    override suspend fun saveNetworkCallResult(result: ActualBagsResponse?) {
        if (result == null) return
        result.content
            .mapIndexed { index: Int, it: ActualBagsResponse.Content ->
                FivePostReturnToDistributionBagWrapperMapper(
                    index,
                    FivePostReturnToDistributionBagWrapperMapper.Input(
                        it,
                        type
                    )
                )
            }
            .let { repository.fivePostReturnToDistributionBagsDao.replaceAll(it, type) }

    }
}
