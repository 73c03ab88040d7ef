/*
 * Supplies the RETURN-type bag list in three steps: it reads the bags from the local bag DAO as a
 * Flow, fetches them from the API for the current store, and replaces the stored rows with the
 * mapped response. All three overrides use the same type, so the rows written are the ones the
 * Flow reads back.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.repository

import ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionBagEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationNetworkBoundResource
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.ActualBagsResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper.ActualBagsContentToWrapperMapper
import kotlinx.coroutines.flow.Flow

internal class ReturnBagsResource(
    private val repository: ReturnToDistributionCenterRepositoryImpl
) : UnaMigrationNetworkBoundResource<ActualBagsResponse, List<FivePostReturnToDistributionBagWrapper>>() {

    /**
     * Reads and writes both use this value, so changing it changes which bags are observed and
     * which are replaced.
     */
    private val type = FivePostReturnToDistributionBagEntity.Type.RETURN

    override fun loadFromDb(): Flow<List<FivePostReturnToDistributionBagWrapper>> {
        return repository.bagsDao.loadBags(type)
    }

    override suspend fun createNetworkCall(): ActualBagsResponse {
        return repository.api.getReturnBagsList(repository.storeId(), 999)
    }

    override suspend fun saveNetworkCallResult(result: ActualBagsResponse) {
        // mapIndexed passes each item's position to the mapper, so the third item gets index 2.
        // replaceAll is limited to the same type.
        repository.bagsDao.replaceAll(result.content.mapIndexed { index, data ->
            ActualBagsContentToWrapperMapper(
                index,
                ActualBagsContentToWrapperMapper.Input(
                    data,
                    type
                )
            )
        }, type)
    }
}
