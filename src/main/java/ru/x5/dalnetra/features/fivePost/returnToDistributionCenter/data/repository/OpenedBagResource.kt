/*
 * Fetches the store's opened return bags from the API and saves them as opened-type wrappers
 * through the bags DAO, while the current opened bag is read back from the database as a flow. The
 * class supplies these three steps to the UnaMigrationNetworkBoundResource base.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionBagEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationNetworkBoundResource
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.ActualBagsResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper.ActualBagsContentToWrapperMapper

internal class OpenedBagResource(private val repository: ReturnToDistributionCenterRepositoryImpl) :
    UnaMigrationNetworkBoundResource<ActualBagsResponse?, FivePostReturnToDistributionBagWrapper>() {
    /**
     * Every bag mapped in saveNetworkCallResult is tagged with this opened type.
     */
    private val type = FivePostReturnToDistributionBagEntity.Type.OPENED

    override fun loadFromDb(): Flow<FivePostReturnToDistributionBagWrapper?> =
        repository.bagsDao.loadCurrentOpenedBag()

    // A response without bags is treated as no result
    override suspend fun createNetworkCall(): ActualBagsResponse? =
        repository.api.getOpenedBags(repository.storeId(), 999).takeIf { it.content.isNotEmpty() }

    /**
     * An empty response arrives here as null and still reaches replaceOpenedBags, with an empty
     * list. Each bag keeps the position already stored for its id and falls back to 0 when
     * getBagPosition finds none.
     */
    override suspend fun saveNetworkCallResult(result: ActualBagsResponse?) {
        repository.bagsDao.replaceOpenedBags(result?.content?.map { bag ->
            ActualBagsContentToWrapperMapper(
                repository.bagsDao.getBagPosition(bag.id) ?: 0,
                ActualBagsContentToWrapperMapper.Input(bag, type)
            )
        } ?: emptyList())
    }
}
