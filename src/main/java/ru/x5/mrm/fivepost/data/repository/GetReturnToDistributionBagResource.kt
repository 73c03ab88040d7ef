/*
 * Refreshes a single return-to-distribution bag by id, with a type the caller supplies. The
 * network step fetches the bag info. On an HTTP 404 it deletes the local bag and then rethrows, so
 * the caller still sees the failure. The save step reuses the bag's stored position, or 0, and
 * maps the content with the type. It then replaces the row.
 */
package ru.x5.mrm.fivepost.data.repository

import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostReturnToDistributionBagEntity
import ru.x5.mrm.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.mrm.fivepost.data.api.response.ActualBagsResponse
import ru.x5.mrm.fivepost.data.mapper.FivePostReturnToDistributionBagWrapperMapper
import ru.x5.una.errors.types.FivePostException

internal class GetReturnToDistributionBagResource(
    private val repository: FivePostRepository,
    private val bagId: String,
    private val type: FivePostReturnToDistributionBagEntity.Type,
) : NetworkBoundResource<ActualBagsResponse.Content, FivePostReturnToDistributionBagWrapper>() {

    override fun loadFromDb() = repository.fivePostReturnToDistributionBagsDao.loadBag(bagId)

    override suspend fun createNetworkCall(): ActualBagsResponse.Content {
        return try {
            repository.fivePostApi.getBagInfo(bagId)
        } catch (throwable: FivePostException) {
            // Only an HttpException with code 404 removes the local bag, and other
            // FivePostException types or codes leave the database untouched.
            if (throwable is FivePostException.HttpException && throwable.responseCode == 404) {
                // На сервере нет такой сумки - удаляем из локального списка
                repository.fivePostReturnToDistributionBagsDao.removeBagWithId(bagId)
            }
            // The exception is rethrown in every case, including after the delete.
            throw throwable
        }
    }

    override suspend fun saveNetworkCallResult(item: ActualBagsResponse.Content?) {
        // A null item saves nothing.
        if (item == null) return
        // The position is looked up by the id in the response, not by the requested bagId.
        val position = repository.fivePostReturnToDistributionBagsDao.getBagPosition(item.id) ?: 0
        val fivePostReturnToDistributionBagWrapper =
            FivePostReturnToDistributionBagWrapperMapper(position, FivePostReturnToDistributionBagWrapperMapper.Input(item, type))
        repository.fivePostReturnToDistributionBagsDao.replace(fivePostReturnToDistributionBagWrapper)
    }
}
