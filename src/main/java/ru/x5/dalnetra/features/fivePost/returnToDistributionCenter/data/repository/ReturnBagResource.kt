package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

import ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionBagEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationNetworkBoundResource
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.ActualBagsResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper.ActualBagsContentToWrapperMapper
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

/**
 * Bag resource for one bag id: reads the stored bag from the DAO and refreshes it from the server,
 * saving the result under the type the bag is stored with, so the opened bag stays opened and a
 * return bag stays in the return bags list.
 */
internal class ReturnBagResource(
    private val repository: ReturnToDistributionCenterRepositoryImpl,
    private val bagId: String
) : UnaMigrationNetworkBoundResource<ActualBagsResponse.Content, FivePostReturnToDistributionBagWrapper>() {

    /**
     * The type a bag not stored yet is saved with.
     */
    private val type: FivePostReturnToDistributionBagEntity.Type = FivePostReturnToDistributionBagEntity.Type.RETURN

    // loadBag reads opened bags only, so a return bag is found among the stored RETURN bags.
    override fun loadFromDb(): Flow<FivePostReturnToDistributionBagWrapper?> {
        return combine(repository.bagsDao.loadBag(bagId), repository.bagsDao.loadBags(type)) { opened, returned ->
            opened ?: returned.find { it.bag.id == bagId }
        }
    }

    override suspend fun createNetworkCall(): ActualBagsResponse.Content {
        return try {
            repository.api.getBagInfo(bagId)
        } catch (exception: HttpClientException.HttpException) {
            when (exception.payload.httpStatus.code) {
                // A bag unknown to the server is dropped locally before rethrowing
                404 -> {
                    repository.bagsDao.removeBagWithId(bagId)
                    throw exception
                }
                else -> throw exception
            }
        }
    }

    override suspend fun saveNetworkCallResult(result: ActualBagsResponse.Content) {
        // Keeps the bag's existing list position, looked up by the id the server returned, and its
        // stored type; a bag not stored yet gets position 0 and type RETURN.
        val position = repository.bagsDao.getBagPosition(result.id) ?: 0
        val storedType = loadFromDb().first()?.bag?.type ?: type
        repository.bagsDao.replace(ActualBagsContentToWrapperMapper.invoke(
            position,
            ActualBagsContentToWrapperMapper.Input(
                content = result,
                type = storedType
            )
        ))
    }
}
