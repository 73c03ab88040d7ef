package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionBagEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationNetworkBoundResource
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.ActualBagsResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper.ActualBagsContentToWrapperMapper
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

/**
 * Bag resource for one bag id: reads the stored bag from the DAO and refreshes it from the server,
 * saving the result as an opened-type bag, the type the DAO reads a bag's details by.
 */
internal class ReturnBagResource(
    private val repository: ReturnToDistributionCenterRepositoryImpl,
    private val bagId: String
) : UnaMigrationNetworkBoundResource<ActualBagsResponse.Content, FivePostReturnToDistributionBagWrapper>() {

    /**
     * Every bag this resource saves is stored with type OPENED.
     */
    private val type: FivePostReturnToDistributionBagEntity.Type = FivePostReturnToDistributionBagEntity.Type.OPENED

    override fun loadFromDb(): Flow<FivePostReturnToDistributionBagWrapper?> {
        return repository.bagsDao.loadBag(bagId)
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
        // Keeps the bag's existing list position, looked up by the id the server returned; a bag
        // not stored yet gets position 0.
        val position = repository.bagsDao.getBagPosition(result.id) ?: 0
        repository.bagsDao.replace(ActualBagsContentToWrapperMapper.invoke(
            position,
            ActualBagsContentToWrapperMapper.Input(
                content = result,
                type = type
            )
        ))
    }
}
